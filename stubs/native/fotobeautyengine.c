/*
 * Stand-in for the native face-beauty engine libfotobeautyengine.so, which cannot be had here.
 * It is empty: System.loadLibrary("fotobeautyengine") finds it, and the engine's calls go to the
 * plain Java stand-in com.brinedor.fotobeautyengine.fotobeautyengineJNI (stubs/java).
 */
