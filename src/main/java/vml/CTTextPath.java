/*
 * XMLBeans interface for a text path element, added by CTShape.addNewTextpath or
 * CTShapetype.addNewTextpath. It has setters for the text, its style, and the on and fit-shape
 * flags.
 */
package vml;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlObject;

import org.openxmlformats.schemas.officeDocument.x2006.sharedTypes.STTrueFalse;

public interface CTTextPath extends XmlObject {
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(CTTextPath.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sE130CAA0A01A7CDE5A2B4FEB8B311707")
            .resolveHandle("cttextpath14f0type");

    void setFitshape(STTrueFalse.Enum fitshape);

    void setOn(STTrueFalse.Enum on);

    void setString(String string);

    void setStyle(String style);
}
