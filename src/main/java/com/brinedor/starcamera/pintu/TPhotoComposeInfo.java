/*
 * Declares an empty type that PTTemplate holds in its jijianInfo field.
 */
package com.brinedor.starcamera.pintu;

public class TPhotoComposeInfo {

}
