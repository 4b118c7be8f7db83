package com.calmedex.model;

/**
 * A GIF material fetched from the network; GifMaterialDecoder only hands it back to its caller
 * with the decoded frames.
 */
public class GifNetMaterial {
}
