/*
 * Public fields filled by PinjiaNeirongEntity.setPinjiaList, one instance per array element.
 */
package com.ixvetor.rookie.app.bean;

/**
 * One review row; the JSON keys are the field names.
 */
public class PinjiaItemEntity {
	public String pingjia_ren;
	public String pingjia_time;
	public String pingjia_ren_content;
	public String pingjia_grade;
}
