/*
 * XMLBeans interface for the fill element that CTShape.addNewFill adds; it declares one setter,
 * which takes a color string.
 */
package vml;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlObject;

public interface CTFill extends XmlObject {
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(CTFill.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sE130CAA0A01A7CDE5A2B4FEB8B311707")
            .resolveHandle("ctfillb241type");

    void setColor(String color);
}
