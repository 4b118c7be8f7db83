/*
 * Adds a time value, a content string and a type string to the base template fields; instances are
 * archived in TemplateManager's JSON list.
 */
package com.brinedor.instavideo.template.pip;

import com.brinedor.instavideo.template.TemplateBaseModel;

public class TemplateModel extends TemplateBaseModel {

	public int templateTime;

	public String templateContent;

	public String templateType;

}
