/*
 * XMLBeans interface for the shadow element that CTShape.addNewShadow adds. Its color is set as a
 * string, and its on and obscured flags as STTrueFalse values.
 */
package vml;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlObject;

import org.openxmlformats.schemas.officeDocument.x2006.sharedTypes.STTrueFalse;

public interface CTShadow extends XmlObject {
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(CTShadow.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sE130CAA0A01A7CDE5A2B4FEB8B311707")
            .resolveHandle("ctshadowdfdetype");

    void setColor(String color);

    void setObscured(STTrueFalse.Enum obscured);

    void setOn(STTrueFalse.Enum on);
}
