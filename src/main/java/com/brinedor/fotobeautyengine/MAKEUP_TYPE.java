/*
 * Class-based enumeration with seven constants, each made by the one-argument constructor, so they
 * take the values 0 to 6 in declaration order from swigNext. swigToEnum turns an integer back into
 * its constant, swigValue gives the integer and toString gives the name.
 */
package com.brinedor.fotobeautyengine;

public final class MAKEUP_TYPE {
  public final static MAKEUP_TYPE Makeup_Eye_Shadow = new MAKEUP_TYPE("Makeup_Eye_Shadow");
  public final static MAKEUP_TYPE Makeup_Eye_Line = new MAKEUP_TYPE("Makeup_Eye_Line");
  public final static MAKEUP_TYPE Makeup_Eye_Brow = new MAKEUP_TYPE("Makeup_Eye_Brow");
  public final static MAKEUP_TYPE Makeup_Eye_Lash = new MAKEUP_TYPE("Makeup_Eye_Lash");
  public final static MAKEUP_TYPE Makeup_Blush = new MAKEUP_TYPE("Makeup_Blush");
  public final static MAKEUP_TYPE Makeup_Lip = new MAKEUP_TYPE("Makeup_Lip");
  public final static MAKEUP_TYPE Makeup_Eye_DoubleLid = new MAKEUP_TYPE("Makeup_Eye_DoubleLid");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * When values run densely from 0, as here, the integer serves directly as an array index; the
   * loop covers lists whose values skip or repeat. Example: 4 returns Makeup_Blush, while 7 or -1
   * falls through to the exception.
   */
  public static MAKEUP_TYPE swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + MAKEUP_TYPE.class + " with value " + swigValue);
  }

  private MAKEUP_TYPE(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * Sets an explicit value and moves the counter past it, so a following one-argument constructor
   * continues from value plus one.
   */
  private MAKEUP_TYPE(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  /**
   * Copies the value of an existing constant, giving an alias with the same integer, and moves the
   * counter past it.
   */
  private MAKEUP_TYPE(String swigName, MAKEUP_TYPE swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static MAKEUP_TYPE[] swigValues = { Makeup_Eye_Shadow, Makeup_Eye_Line, Makeup_Eye_Brow, Makeup_Eye_Lash, Makeup_Blush, Makeup_Lip, Makeup_Eye_DoubleLid };
  /**
   * Declared after the constants, so while they are built it still holds its default 0 and counts
   * them 0 to 6. This initializer then runs and sets it back to 0.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
