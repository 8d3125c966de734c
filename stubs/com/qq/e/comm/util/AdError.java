/*
 * Stand-in of the GDT ad SDK (an ad service, not served): the placeholder ads never fail, so no
 * error is ever made.
 */
package com.qq.e.comm.util;

public class AdError {
}
