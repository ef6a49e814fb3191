/*
 * XMLBeans interface for the stroke element that CTShapetype.addNewStroke creates. Its only
 * declared setter takes an STStrokeJoinStyle value for the join style.
 */
package vml;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlObject;

import com.microsoft.schemas.vml.STStrokeJoinStyle;

public interface CTStroke extends XmlObject {
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(CTStroke.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sE130CAA0A01A7CDE5A2B4FEB8B311707")
            .resolveHandle("ctstrokee2f6type");

    void setJoinstyle(STStrokeJoinStyle.Enum joinstyle);
}
