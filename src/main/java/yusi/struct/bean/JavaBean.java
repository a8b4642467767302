/*
 * Marker interface for answer types; it declares no members.
 */
package yusi.struct.bean;

public interface JavaBean {
}
