/*
 * XMLBeans interface for a group element that can take new CTShape and CTShapetype children
 * through its two addNew methods.
 */
package vml;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlObject;

public interface CTGroup extends XmlObject {
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(CTGroup.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sE130CAA0A01A7CDE5A2B4FEB8B311707")
            .resolveHandle("ctgroup2b13type");

    CTShape addNewShape();

    CTShapetype addNewShapetype();
}
