/*
 * Holds one public mutable int so callers can share a changing value.
 */
package com.pelbevia.tlq.admin.common;

public class ParaValue {
    public int intValue;
}
