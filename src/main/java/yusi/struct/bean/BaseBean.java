/*
 * Empty base for answer beans, marking them as JavaBean.
 */
package yusi.struct.bean;

public class BaseBean implements JavaBean {
}
