package com.pelbevia.tlq.base;

/**
 * Parameter type of the property natives of ClientKernel and ServerKernel; it holds nothing.
 */
public class TlqType {
}
