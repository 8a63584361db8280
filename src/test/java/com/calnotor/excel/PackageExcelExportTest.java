/*
 * Tests the package export, which spreads rows over numbered .xlsx files once a row limit is
 * reached and zips them when more than one file is made. Before each test the folder and a limit
 * of 3 rows are set as system properties, and both are cleared afterwards. batch() names its rows
 * r1, r2 and so on, counting up through the field next across every batch in a test, so each
 * file's name column shows exactly which rows landed there.
 */
package com.calnotor.excel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

class PackageExcelExportTest {

    @TempDir
    Path dir;

    /**
     * JUnit creates a new instance for each test method, so numbering restarts at r1 in every
     * test.
     */
    int next = 1;

    @BeforeEach
    void settings() {
        System.setProperty("calnotor.core.default_export_path", dir.toString());
        System.setProperty("calnotor.excel.max_row_num", "3");
    }

    @AfterEach
    void clearSettings() {
        System.clearProperty("calnotor.core.default_export_path");
        System.clearProperty("calnotor.excel.max_row_num");
    }

    List<Map<String, Object>> batch(int size) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            // qty is null, so only the name column carries data.
            rows.add(ExcelExportTest.row("r" + next++, null));
        }
        return rows;
    }

    /** The name column of every data row of a file. */
    List<String> names(String file) {
        List<String> names = new ArrayList<>();
        List<Map<Integer, String>> rows = ExcelExportTest.read(dir.resolve(file).toString());
        // Index 0 is the header row because read() sets headRowNumber(0), and the data rows follow
        // it.
        assertEquals("名称", rows.get(0).get(0));
        for (Map<Integer, String> row : rows.subList(1, rows.size())) {
            names.add(row.get(0));
        }
        return names;
    }

    @Test
    void rowsPastTheLimitGoToNewFilesThatAreZipped() throws IOException {
        ExcelExport e = ExcelExportFactory.buildPackageExcelExport("big", "Sheet1", ExcelExportTest.HEADS);
        // Seven rows in batches of 2, 2, 2 and 1 with a limit of 3 are expected to split as r1–r3,
        // r4–r6 and r7, so a single batch can be cut across two files.
        e.write(batch(2));
        e.write(batch(2));
        e.write(batch(2));
        e.write(batch(1));
        e.finish();

        assertEquals(dir + "/big.zip", e.getFullPath());
        // The parts stay on disk beside the zip, since names() reads them from the folder and not
        // from the archive.
        try (ZipFile zip = new ZipFile(e.getFullPath())) {
            List<String> entries = new ArrayList<>();
            for (ZipEntry entry : Collections.list(zip.entries())) {
                entries.add(entry.getName());
            }
            assertEquals(new HashSet<>(Arrays.asList("big_1.xlsx", "big_2.xlsx", "big_3.xlsx")), new HashSet<>(entries));
        }
        assertEquals(Arrays.asList("r1", "r2", "r3"), names("big_1.xlsx"));
        assertEquals(Arrays.asList("r4", "r5", "r6"), names("big_2.xlsx"));
        assertEquals(Arrays.asList("r7"), names("big_3.xlsx"));
    }

    @Test
    void rowsThatFitStayInOneFileWithoutZip() {
        ExcelExport e = ExcelExportFactory.buildPackageExcelExport("big", "Sheet1", ExcelExportTest.HEADS);
        e.write(batch(2));
        // An empty batch must neither start a new file nor disturb numbering; three rows in total
        // only reach the limit, so there is one file and no zip.
        e.write(Collections.emptyList());
        e.write(batch(1));
        e.finish();

        // With a single part, the full path names that .xlsx rather than a zip.
        assertEquals(dir + "/big_1.xlsx", e.getFullPath());
        assertEquals(Arrays.asList("r1", "r2", "r3"), names("big_1.xlsx"));
        assertFalse(Files.exists(dir.resolve("big.zip")));
    }
}
