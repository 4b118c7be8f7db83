/*
 * Has no members; it only inherits the interface's constant fields.
 */
package com.brinedor.fotobeautyengine;

public class fotobeautyengine implements fotobeautyengineConstants {

}
