/*
 * Plain mutable record of six public fields with no methods; all start as zero or null until
 * assigned.
 */
package com.pelbevia.tlq.base;

public class SubScriBer
{
  public char    SuberType  = 0;
  public String  SuberId    = null;
  public String  SuberQue   = null;
  public int Expire     = 0;
  public char    PersistFlag = 0;
  public char    Scope = 0;
}
