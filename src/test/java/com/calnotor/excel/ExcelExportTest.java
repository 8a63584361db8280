/*
 * Tests a single-file export end to end. It points the export folder at a JUnit temp dir through a
 * system property, writes rows in separate calls, then reads the .xlsx back with EasyExcel and
 * compares cell text. Another test checks that a setting comes from a system property and
 * otherwise from its default. Both properties are cleared after each test.
 */
package com.calnotor.excel;

import com.alibaba.excel.EasyExcel;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Path;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

class ExcelExportTest {

    static final List<ExcelHead> HEADS = Arrays.asList(
            new ExcelHead("名称", "name"), new ExcelHead("Qty", "qty"),
            new ExcelHead("Day", "day"), new ExcelHead("At", "at"));

    /** Every row of the first sheet, the header row included. */
    static List<Map<Integer, String>> read(String path) {
        // headRowNumber(0) stops EasyExcel from treating the first row as a header, so index 0 of
        // the result is the header row and data starts at index 1; each map is keyed by column
        // index.
        return EasyExcel.read(path).sheet().headRowNumber(0).doReadSync();
    }

    static Map<String, Object> row(String name, Object qty) {
        Map<String, Object> row = new HashMap<>();
        row.put("name", name);
        row.put("qty", qty);
        return row;
    }

    /**
     * System properties are JVM-wide, so a value left set here would change the folder or row
     * limit for tests that run later.
     */
    @AfterEach
    void clearSettings() {
        System.clearProperty("calnotor.core.default_export_path");
        System.clearProperty("calnotor.excel.max_row_num");
    }

    @Test
    void singleExportWritesHeaderAndRowsInHeadOrder(@TempDir Path dir) {
        System.setProperty("calnotor.core.default_export_path", dir.toString());
        Map<String, Object> first = row("A", 12);
        first.put("day", Date.valueOf("2023-11-14"));
        first.put("at", Timestamp.valueOf("2023-11-14 22:13:20"));
        Map<String, Object> second = new HashMap<>();
        second.put("name", "B");
        second.put("at", Timestamp.valueOf("2024-01-02 03:04:05"));

        ExcelExport e = ExcelExportFactory.buildSingleExcelExport("report", "Sheet1", HEADS);
        e.write(Collections.singletonList(first));
        e.write(Collections.singletonList(second));
        e.finish();

        // The expected path is the configured folder, a slash, the given file name and .xlsx.
        assertEquals(dir + "/report.xlsx", e.getFullPath());
        List<Map<Integer, String>> rows = read(e.getFullPath());
        assertEquals(3, rows.size());
        // Column order follows the HEADS list, not the HashMap's key order.
        assertEquals(Arrays.asList("名称", "Qty", "Day", "At"), Arrays.asList(rows.get(0).values().toArray()));
        assertEquals(Arrays.asList("A", "12", "2023-11-14", "2023-11-14 22:13:20"), Arrays.asList(rows.get(1).values().toArray()));
        assertEquals("B", rows.get(2).get(0));
        // Keys missing from a row map read back as null cells, not empty text.
        assertNull(rows.get(2).get(1));
        assertNull(rows.get(2).get(2));
        assertEquals("2024-01-02 03:04:05", rows.get(2).get(3));
    }

    @Test
    void settingIsSystemPropertyElseDefault() {
        // This holds only while calnotor.excel.max_row_num is unset, which the cleanup after each
        // test here and in the package test ensures.
        assertEquals("500000", PropertiesExcel.CONFIG.max_row_num.getVal(0L));
        System.setProperty("calnotor.excel.max_row_num", "1000");
        assertEquals("1000", PropertiesExcel.CONFIG.max_row_num.getVal(0L));
        assertEquals(1000, PropertiesExcel.CONFIG.max_row_num.getIntVal(0L));
    }
}
