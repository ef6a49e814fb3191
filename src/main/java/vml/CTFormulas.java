/*
 * XMLBeans container element made by CTShapetype.addNewFormulas, where each addNewF call adds a
 * new CTF child.
 */
package vml;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlObject;

public interface CTFormulas extends XmlObject {
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(CTFormulas.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sE130CAA0A01A7CDE5A2B4FEB8B311707")
            .resolveHandle("ctformulas808btype");

    CTF addNewF();
}
