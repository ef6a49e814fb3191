/*
 * XMLBeans interface for a shape element. Its addNew methods add client-data, fill, path, shadow,
 * text box and text path children. Its setters fill in the id, style, type, fill color, inset mode
 * and other attributes.
 */
package vml;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlObject;

import java.util.List;

import com.microsoft.schemas.office.office.STInsetMode;

import org.openxmlformats.schemas.officeDocument.x2006.sharedTypes.STTrueFalse;

import com.microsoft.schemas.office.excel.CTClientData;

public interface CTShape extends XmlObject {
    /**
     * Resolves this interface's schema type by handle in the type system that every interface in
     * this package names, loaded through this interface's class loader.
     */
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(CTShape.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sE130CAA0A01A7CDE5A2B4FEB8B311707")
            .resolveHandle("ctshape5cb5type");

    CTClientData addNewClientData();

    CTFill addNewFill();

    CTPath addNewPath();

    CTShadow addNewShadow();

    CTTextbox addNewTextbox();

    CTTextPath addNewTextpath();

    /**
     * The index must lie between 0 and sizeOfClientDataArray() minus one; getClientDataList gives
     * the same entries as a list.
     */
    CTClientData getClientDataArray(int index);

    List<CTClientData> getClientDataList();

    String getId();

    String getStyle();

    void setFillcolor(String fillcolor);

    void setId(String id);

    void setInsetmode(STInsetMode.Enum insetmode);

    void setSpid(String spid);

    void setStroked(STTrueFalse.Enum stroked);

    void setStyle(String style);

    void setType(String type);

    void setWrapcoords(String wrapcoords);

    int sizeOfClientDataArray();
}
