/*
 * Template model that adds a numeric type id to the shared base fields.
 */
package com.brinedor.instavideo.template.mv;

import com.brinedor.instavideo.template.TemplateBaseModel;

public class AlbumModel extends TemplateBaseModel {
	public int templateTypeId; //模板类型
}
