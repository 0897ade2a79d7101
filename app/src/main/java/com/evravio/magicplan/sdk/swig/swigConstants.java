package com.evravio.magicplan.sdk.swig;

/**
 * Constants of the swig module; swig implements it. It holds none yet.
 */
public interface swigConstants {
}
