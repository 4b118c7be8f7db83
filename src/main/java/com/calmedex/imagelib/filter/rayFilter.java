/*
 * Defines no fields and no process override, so it inherits commenProcess unchanged.
 */
package com.calmedex.imagelib.filter;

class rayFilter extends commenProcess {
}
