/*
 * XMLBeans interface for a path element, created by either CTShape.addNewPath or
 * CTShapetype.addNewPath. Connection angles and locations are set as plain strings. The connect
 * type and the gradient-shape and text-path flags take enumerated schema values.
 */
package vml;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlObject;

import com.microsoft.schemas.office.office.STConnectType;

import org.openxmlformats.schemas.officeDocument.x2006.sharedTypes.STTrueFalse;

public interface CTPath extends XmlObject {
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(CTPath.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sE130CAA0A01A7CDE5A2B4FEB8B311707")
            .resolveHandle("ctpath5963type");

    void setConnectangles(String connectangles);

    void setConnectlocs(String connectlocs);

    void setConnecttype(STConnectType.Enum connecttype);

    void setGradientshapeok(STTrueFalse.Enum gradientshapeok);

    void setTextpathok(STTrueFalse.Enum textpathok);
}
