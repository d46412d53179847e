/*
 * Tells whether a factory name is already a key of the given TreeMap. It throws TlqConfException
 * when the map itself is null, so a missing map is not mistaken for an absent name.
 */
package com.pelbevia.tlq.admin.conf.jndi;

import com.pelbevia.tlq.admin.conf.TlqConfException;

import java.util.TreeMap;

/*
 * 此类用来检查配置项中字段的合法性
 * 检查[Factory]中的字段FacName是否已存在于factoryTreeMap中,存在则返回true;factoryTreeMap为空则抛出异常
 */

public class FieldCheck_Jndi
{
    protected boolean facName_FldCheck(TreeMap factoryTreeMap, String facNameStr) throws TlqConfException
    {
        if (factoryTreeMap == null) throw new TlqConfException(" factoryTreeMap: :argument is empty! ");

	if ( factoryTreeMap != null && factoryTreeMap.containsKey(facNameStr) ) return true;
        else return false;
    }
}
