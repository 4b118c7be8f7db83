/*
 * A SWIG-style enum for the native beauty engine: each constant takes the next number from
 * swigNext as it is built, swigValue gives the number passed to native code, and swigToEnum maps a
 * number back to its constant. Static initialisation runs in declaration order, so the constants
 * are built before the swigValues array that lists them, and the constants read swigNext at its
 * default of 0. The later swigNext = 0 initialiser only resets the counter after all the constants
 * exist.
 */
package com.brinedor.fotobeautyengine;

/**
 * The engine's edit states, one for each State*Param family (the Init/Suggest/Element params
 * belong to the state of their name). Values count up from 0 in declaration order.
 */
public final class STATE_TYPE {
  public final static STATE_TYPE Soften = new STATE_TYPE("Soften");
  public final static STATE_TYPE SlimFace = new STATE_TYPE("SlimFace");
  public final static STATE_TYPE SlimNose = new STATE_TYPE("SlimNose");
  public final static STATE_TYPE EnlargeEye = new STATE_TYPE("EnlargeEye");
  public final static STATE_TYPE ClearEye = new STATE_TYPE("ClearEye");
  public final static STATE_TYPE EnhanceNose = new STATE_TYPE("EnhanceNose");
  public final static STATE_TYPE Quban = new STATE_TYPE("Quban");
  public final static STATE_TYPE RemoveEyebag = new STATE_TYPE("RemoveEyebag");
  public final static STATE_TYPE OneKeyBeauty = new STATE_TYPE("OneKeyBeauty");
  public final static STATE_TYPE Makeup = new STATE_TYPE("Makeup");

  /**
   * The number that goes across the native boundary: Soften is 0 and Makeup is 9.
   */
  public final int swigValue() {
    return swigValue;
  }

  /**
   * Gives the constant's own name, for example "Quban".
   */
  public String toString() {
    return swigName;
  }

  /**
   * Tries the value as an array index first, which holds for every constant here, so swigToEnum(3)
   * returns EnlargeEye at once. It falls back to a linear search, and throws
   * IllegalArgumentException for any number no constant carries.
   */
  public static STATE_TYPE swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + STATE_TYPE.class + " with value " + swigValue);
  }

  private STATE_TYPE(String swigName) {
    this.swigName = swigName;
    // Numbers follow construction order, so inserting a constant renumbers all those after it.
    this.swigValue = swigNext++;
  }

  /**
   * Must stay after the constants; declared above them, it would hold nulls.
   */
  private static STATE_TYPE[] swigValues = { Soften, SlimFace, SlimNose, EnlargeEye, ClearEye, EnhanceNose, Quban, RemoveEyebag, OneKeyBeauty, Makeup };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
