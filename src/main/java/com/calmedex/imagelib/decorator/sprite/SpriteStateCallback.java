/*
 * Listener for a selected decorator and for an edit button click.
 */
package com.calmedex.imagelib.decorator.sprite;

import com.calmedex.imagelib.decorator.TImageEleDecorator;

public  interface SpriteStateCallback {
    void spriteSelected(TImageEleDecorator s);

    void editButtonClicked();
}
