package com.brinedor.instavideo.utils;

/**
 * The app's name for com.brinedor.comlib.TCommUtil; all its helpers are reached through here.
 */
public class TCommUtil extends com.brinedor.comlib.TCommUtil {
}
