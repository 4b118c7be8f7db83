/*
 * Splits scene templates into rectangular and irregular-shape groups.
 */
package com.calmedex.piprender;

public enum ESceneCatalog {
    /*
    * 方形模板
    * */
    SCENE_RECTANGLE_SHAPE,
    /*
    * 异形模板
    * */
    SCENE_UNREGULAR_SHAPE
}
