/*
 * Callback reporting the clicked template item by its position.
 */
package com.brinedor.instavideo.template;

public interface TemplateClickListener {
    void onTemplateClick(int position);
}
