/*
 * XMLBeans interface for the element that CTFormulas.addNewF creates, with an equation string set
 * through setEqn.
 */
package vml;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlObject;

public interface CTF extends XmlObject {
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(CTF.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sE130CAA0A01A7CDE5A2B4FEB8B311707")
            .resolveHandle("ctfbc3atype");

    void setEqn(String eqn);
}
