package excelexport;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.CellValue;
import org.apache.poi.ss.usermodel.FormulaEvaluator;
import org.apache.poi.ss.usermodel.Row;

import java.math.BigDecimal;

/**
 * Reads spreadsheet cells as the text a user sees: numbers without a trailing ".0" or an exponent
 * (13800138000, not 1.3800138E10), formulas by their computed value, an empty or missing cell as "".
 */
public class LocalExportStrategy {

    public static String getCellValue(Row row, int column, FormulaEvaluator evaluator) {
        Cell cell = row.getCell(column);
        if (cell == null) {
            return "";
        }
        switch (cell.getCellType()) {
            case NUMERIC:
                return numberText(cell.getNumericCellValue());
            case STRING:
                return cell.getStringCellValue().trim();
            case BOOLEAN:
                return String.valueOf(cell.getBooleanCellValue());
            case FORMULA:
                CellValue value = evaluator.evaluate(cell);
                if (value.getCellType() == CellType.NUMERIC) {
                    return numberText(value.getNumberValue());
                }
                if (value.getCellType() == CellType.STRING) {
                    return value.getStringValue().trim();
                }
                return value.getCellType() == CellType.BOOLEAN ? String.valueOf(value.getBooleanValue()) : "";
            default:
                return "";
        }
    }

    public static String numberText(double number) {
        BigDecimal decimal = new BigDecimal(String.valueOf(number)).stripTrailingZeros();
        return decimal.toPlainString();
    }
}
