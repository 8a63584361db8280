/*
 * Builds a three-column export whose rows are maps keyed by the second argument of each ExcelHead.
 * It writes three rows across two write calls to the same export, closes it with finish() and then
 * prints where the file was written.
 */
import com.calnotor.excel.ExcelExport;
import com.calnotor.excel.ExcelExportFactory;
import com.calnotor.excel.ExcelHead;

import java.sql.Date;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExportExample {

    /**
     * Date.valueOf accepts only yyyy-[m]m-[d]d text and throws IllegalArgumentException on
     * anything else; the map keys here must match the ExcelHead keys in main or those cells stay
     * empty.
     */
    static Map<String, Object> row(String name, int qty, String day) {
        Map<String, Object> row = new HashMap<>();
        row.put("name", name);
        row.put("qty", qty);
        row.put("day", Date.valueOf(day));
        return row;
    }

    public static void main(String[] args) {
        List<ExcelHead> heads = Arrays.asList(
                new ExcelHead("名称", "name"), new ExcelHead("数量", "qty"), new ExcelHead("日期", "day"));
        ExcelExport e = ExcelExportFactory.buildSingleExcelExport("report", "Sheet1", heads);
        e.write(Arrays.asList(row("apple", 3, "2024-05-01"), row("pear", 5, "2024-05-02")));
        e.write(Arrays.asList(row("plum", 7, "2024-05-03")));
        e.finish();
        System.out.println(e.getFullPath());
    }
}
