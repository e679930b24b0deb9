// Stand-in for the vendor's offline database dump (not the vendor's file): the stand-in server
// builds it from its data file as a SQLite file with Room's five tables (SecoProductDatabase,
// version 20, checked by Room when the app opens it), the views the app's raw queries read, and
// user_version 0. The SQLite file format is written directly (one b-tree page per table), so no
// SQLite library is needed outside the Android runtime.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class OfflineDatabase {
    private static final int PAGE = 65536;

    /** Room's tables exactly as SecoProductDatabase_Impl creates them, then two helper tables. */
    private static final String[][] TABLES = {
        {"DiscountGroupDescriptions", "CREATE TABLE `DiscountGroupDescriptions` (`Description` TEXT NOT NULL, `GDGCode` TEXT NOT NULL, PRIMARY KEY(`GDGCode`))"},
        {"ProductAttributes", "CREATE TABLE `ProductAttributes` (`Id` INTEGER NOT NULL, `Name` TEXT NOT NULL, `Description` TEXT, `Unit` TEXT, `DisplayName` TEXT, `DataType` TEXT, `DisplayDecimals` INTEGER NOT NULL, `DisplayDecimalsInch` INTEGER NOT NULL, PRIMARY KEY(`Id`))"},
        {"ProductAttributeValues", "CREATE TABLE `ProductAttributeValues` (`AttributeId` INTEGER NOT NULL, `ProductId` INTEGER NOT NULL, `TextValue` TEXT, `NumValue` REAL, `Value` TEXT, PRIMARY KEY(`AttributeId`, `ProductId`), FOREIGN KEY(`ProductId`) REFERENCES `Products`(`Id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`AttributeId`) REFERENCES `ProductAttributes`(`Id`) ON UPDATE NO ACTION ON DELETE NO ACTION )"},
        {"Products", "CREATE TABLE `Products` (`Id` INTEGER NOT NULL, `ItemNumber` TEXT NOT NULL, `EDPNo` TEXT, `Designation` TEXT, `Grade` TEXT, `Description` TEXT, `InventoryClassCode` TEXT, `IsSelection` INTEGER NOT NULL, `IsPhasedOut` INTEGER NOT NULL, `DesignationAnsi` TEXT, `SystemOfUnits` TEXT, `ProductProgram` INTEGER NOT NULL, `RoundedUpWeight` TEXT, `OutgoingDate` TEXT, `GlobalProductClass` TEXT, `Tooltype` TEXT, `GlobalDiscountGroup` TEXT, `PriceBookCode` TEXT, `MinSalesQty` INTEGER NOT NULL, `ReplacementProductItemNumber` TEXT, `SCCT` INTEGER, `ADCSafetyStock` INTEGER, `EDCSafetyStock` INTEGER, `SDCSafetyStock` INTEGER, `Ruleset` TEXT, `UDCSafetyStock` INTEGER, `Launch` TEXT, PRIMARY KEY(`Id`), FOREIGN KEY(`GlobalDiscountGroup`) REFERENCES `DiscountGroupDescriptions`(`GDGCode`) ON UPDATE NO ACTION ON DELETE NO ACTION )"},
        {"ProductMarkets", "CREATE TABLE `ProductMarkets` (`ProductId` INTEGER NOT NULL, `Market` TEXT NOT NULL, PRIMARY KEY(`Market`, `ProductId`), FOREIGN KEY(`ProductId`) REFERENCES `Products`(`Id`) ON UPDATE NO ACTION ON DELETE NO ACTION )"},
        {"ProductBarcodes", "CREATE TABLE ProductBarcodes (ProductId INTEGER NOT NULL, Barcode TEXT, AltBarcode TEXT)"},
        {"ReplacementFlags", "CREATE TABLE ReplacementFlags (ItemNumber TEXT NOT NULL, IsIGuide INTEGER NOT NULL)"},
    };

    /** Columns of each table's primary-key index (SQLite's automatic index), none for rowid keys. */
    private static final Map<String, int[]> PRIMARY_KEYS = new LinkedHashMap<>();

    static {
        PRIMARY_KEYS.put("DiscountGroupDescriptions", new int[]{1});
        PRIMARY_KEYS.put("ProductAttributeValues", new int[]{0, 1});
        PRIMARY_KEYS.put("ProductMarkets", new int[]{1, 0});
    }

    private static final String SEARCH_COLUMNS = "p.Id, p.ItemNumber, p.EDPNo, p.Designation, p.DesignationAnsi, p.Grade,"
        + " p.GlobalDiscountGroup, d.Description AS GDGDescription, p.InventoryClassCode, p.IsSelection, p.IsPhasedOut,"
        + " p.MinSalesQty, p.PriceBookCode, NULL AS Tm, p.Tooltype, ";

    private static final String[][] VIEWS = {
        {"ProductSearchView", "CREATE VIEW ProductSearchView AS SELECT " + SEARCH_COLUMNS + "b.Barcode, b.AltBarcode, m.Market,"
            + " UPPER(COALESCE(p.Designation, '')) AS DesignationSearch, UPPER(p.ItemNumber) AS ItemNumberSearch"
            + " FROM Products p JOIN ProductMarkets m ON m.ProductId = p.Id"
            + " LEFT JOIN DiscountGroupDescriptions d ON d.GDGCode = p.GlobalDiscountGroup"
            + " LEFT JOIN ProductBarcodes b ON b.ProductId = p.Id WHERE p.IsPhasedOut = 0"},
        {"PhasedOutProductSearchView", "CREATE VIEW PhasedOutProductSearchView AS SELECT " + SEARCH_COLUMNS
            + "NULL AS Barcode, NULL AS AltBarcode, NULL AS Market FROM Products p"
            + " LEFT JOIN DiscountGroupDescriptions d ON d.GDGCode = p.GlobalDiscountGroup WHERE p.IsPhasedOut = 1"},
        {"ProductDetailsView", "CREATE VIEW ProductDetailsView AS SELECT p.Id, p.ItemNumber, p.EDPNo, p.Designation,"
            + " p.DesignationAnsi, p.Tooltype, p.Grade, p.Description, d.Description AS GDGDescription, p.InventoryClassCode,"
            + " p.IsSelection, p.SystemOfUnits, p.ProductProgram, p.RoundedUpWeight, p.GlobalProductClass,"
            + " p.GlobalDiscountGroup, p.PriceBookCode, p.MinSalesQty, p.IsPhasedOut, p.ReplacementProductItemNumber, m.Market"
            + " FROM Products p LEFT JOIN ProductMarkets m ON m.ProductId = p.Id"
            + " LEFT JOIN DiscountGroupDescriptions d ON d.GDGCode = p.GlobalDiscountGroup"},
        {"ProductAttributesView", "CREATE VIEW ProductAttributesView AS SELECT a.Name, a.Description, a.Unit, a.DisplayName,"
            + " a.DataType, a.DisplayDecimals, a.DisplayDecimalsInch,"
            + " COALESCE(v.Value, v.TextValue, CAST(v.NumValue AS TEXT)) AS Value, v.ProductId, p.ItemNumber"
            + " FROM ProductAttributeValues v JOIN ProductAttributes a ON a.Id = v.AttributeId JOIN Products p ON p.Id = v.ProductId"},
        {"ReplacementProductsView", "CREATE VIEW ReplacementProductsView AS SELECT p.ItemNumber, p.EDPNo, p.Designation,"
            + " p.DesignationAnsi, p.Grade, p.InventoryClassCode, COALESCE(r.IsIGuide, 0) AS IsIGuide, p.IsPhasedOut, p.MinSalesQty"
            + " FROM Products p LEFT JOIN ReplacementFlags r ON r.ItemNumber = p.ItemNumber"},
    };

    private OfflineDatabase() {
    }

    static byte[] build(JsonObject data, List<JsonObject> products) {
        Map<String, List<Object[]>> rows = new LinkedHashMap<>();
        for (String[] table : TABLES) rows.put(table[0], new ArrayList<>());
        for (Map.Entry<String, JsonElement> gdg : data.getAsJsonObject("discountGroups").entrySet()) {
            rows.get("DiscountGroupDescriptions").add(new Object[]{gdg.getValue().getAsString(), gdg.getKey()});
        }
        for (JsonElement element : data.getAsJsonArray("attributes")) {
            JsonObject a = element.getAsJsonObject();
            rows.get("ProductAttributes").add(new Object[]{a.get("Id").getAsLong(), VendorServer.str(a, "Name"),
                VendorServer.str(a, "Description"), VendorServer.str(a, "Unit"), VendorServer.str(a, "DisplayName"),
                VendorServer.str(a, "DataType"), a.get("DisplayDecimals").getAsLong(), a.get("DisplayDecimalsInch").getAsLong()});
        }
        for (JsonObject p : products) {
            long id = p.get("Id").getAsLong();
            JsonObject replacement = VendorServer.obj(p, "Replacement");
            String tooltype = VendorServer.str(p, "Tooltype");
            rows.get("Products").add(new Object[]{id, VendorServer.str(p, "ItemNumber"), VendorServer.str(p, "EDPNo"),
                VendorServer.str(p, "Designation"), VendorServer.str(p, "Grade"), VendorServer.str(p, "Description"),
                VendorServer.str(p, "InventoryClassCode"), flag(p, "IsSelection"), flag(p, "IsPhasedOut"),
                VendorServer.str(p, "DesignationAnsi"), VendorServer.str(p, "SystemOfUnits"), 1L, null,
                replacement == null ? null : VendorServer.str(replacement, "Date"), null, tooltype,
                VendorServer.str(p, "GlobalDiscountGroup"), VendorServer.str(p, "PriceBookCode"),
                "Insert".equals(tooltype) ? 10L : 1L, replacement == null ? null : VendorServer.str(replacement, "ItemNumber"),
                null, null, null, null, null, null, null});
            List<String> markets = VendorServer.strings(p, "Markets");
            markets.add("XX");
            for (String market : markets) rows.get("ProductMarkets").add(new Object[]{id, market});
            for (Map.Entry<String, JsonElement> value : p.getAsJsonObject("AttributeValues").entrySet()) {
                String text = value.getValue().getAsString();
                Double number = text.matches("-?[0-9.]+") ? Double.valueOf(text) : null;
                rows.get("ProductAttributeValues").add(new Object[]{Long.valueOf(value.getKey()), id,
                    number == null ? text : null, number, text});
            }
            List<String> barcodes = VendorServer.strings(p, "Barcodes");
            if (!barcodes.isEmpty()) {
                rows.get("ProductBarcodes").add(new Object[]{id, barcodes.get(0), barcodes.size() > 1 ? barcodes.get(1) : null});
            }
            if (replacement != null) {
                rows.get("ReplacementFlags").add(new Object[]{VendorServer.str(replacement, "ItemNumber"),
                    flag(replacement, "IsIGuide")});
            }
        }
        return write(rows);
    }

    private static long flag(JsonObject o, String key) {
        return VendorServer.bool(o, key) ? 1 : 0;
    }

    private static byte[] write(Map<String, List<Object[]>> rows) {
        List<Object[]> schema = new ArrayList<>();
        List<byte[]> pages = new ArrayList<>();
        for (String[] table : TABLES) {
            List<Object[]> tableRows = rows.get(table[0]);
            boolean rowidKey = table[1].contains("`Id` INTEGER NOT NULL") && !PRIMARY_KEYS.containsKey(table[0]);
            List<byte[]> cells = new ArrayList<>();
            tableRows.sort(Comparator.comparingLong(r -> rowidKey ? (Long) r[0] : 0));
            for (int i = 0; i < tableRows.size(); i++) {
                Object[] values = tableRows.get(i).clone();
                long rowid = rowidKey ? (Long) values[0] : i + 1;
                if (rowidKey) values[0] = null; // the INTEGER PRIMARY KEY column is stored as the rowid
                cells.add(tableCell(rowid, record(values)));
            }
            pages.add(page(cells, true, 0));
            schema.add(new Object[]{"table", table[0], table[0], (long) pages.size() + 1, table[1]});
            int[] key = PRIMARY_KEYS.get(table[0]);
            if (key == null) continue;
            List<Object[]> entries = new ArrayList<>();
            for (int i = 0; i < tableRows.size(); i++) {
                Object[] entry = new Object[key.length + 1];
                for (int k = 0; k < key.length; k++) entry[k] = tableRows.get(i)[key[k]];
                entry[key.length] = (long) i + 1;
                entries.add(entry);
            }
            entries.sort(OfflineDatabase::compare);
            List<byte[]> indexCells = new ArrayList<>();
            for (Object[] entry : entries) {
                byte[] payload = record(entry);
                ByteArrayOutputStream cell = new ByteArrayOutputStream();
                varint(cell, payload.length);
                cell.write(payload, 0, payload.length);
                indexCells.add(cell.toByteArray());
            }
            pages.add(page(indexCells, false, 0));
            schema.add(new Object[]{"index", "sqlite_autoindex_" + table[0] + "_1", table[0], (long) pages.size() + 1, null});
        }
        for (String[] view : VIEWS) schema.add(new Object[]{"view", view[0], view[0], 0L, view[1]});
        List<byte[]> masterCells = new ArrayList<>();
        for (int i = 0; i < schema.size(); i++) masterCells.add(tableCell(i + 1, record(schema.get(i))));
        byte[] first = page(masterCells, true, 100);
        int pageCount = pages.size() + 1;
        System.arraycopy("SQLite format 3\0".getBytes(StandardCharsets.US_ASCII), 0, first, 0, 16);
        putInt(first, 16, 1, 2); // page size 65536
        first[18] = 1;
        first[19] = 1;
        first[21] = 64;
        first[22] = 32;
        first[23] = 32;
        putInt(first, 24, 1, 4); // file change counter
        putInt(first, 28, pageCount, 4);
        putInt(first, 40, 1, 4); // schema cookie
        putInt(first, 44, 4, 4); // schema format
        putInt(first, 56, 1, 4); // UTF-8
        putInt(first, 92, 1, 4); // version-valid-for = change counter
        putInt(first, 96, 3040001, 4);
        ByteArrayOutputStream file = new ByteArrayOutputStream(pageCount * PAGE);
        file.write(first, 0, PAGE);
        for (byte[] page : pages) file.write(page, 0, PAGE);
        return file.toByteArray();
    }

    /** A b-tree leaf page holding all cells (table leaf 0x0d or index leaf 0x0a). */
    private static byte[] page(List<byte[]> cells, boolean table, int headerOffset) {
        byte[] page = new byte[PAGE];
        page[headerOffset] = (byte) (table ? 0x0d : 0x0a);
        putInt(page, headerOffset + 3, cells.size(), 2);
        int content = PAGE;
        int pointer = headerOffset + 8;
        for (byte[] cell : cells) {
            content -= cell.length;
            // SQLite grows a b-tree into interior and further leaf pages when its cells outgrow
            // one page; this writer makes no interior pages, so each table and each index must fit
            // its single 65536-byte leaf, else building fails here.
            if (content < pointer + 2) throw new IllegalStateException("offline database: a table outgrew one page");
            System.arraycopy(cell, 0, page, content, cell.length);
            putInt(page, pointer, content, 2);
            pointer += 2;
        }
        putInt(page, headerOffset + 5, content & 0xffff, 2);
        return page;
    }

    private static byte[] tableCell(long rowid, byte[] payload) {
        ByteArrayOutputStream cell = new ByteArrayOutputStream();
        varint(cell, payload.length);
        varint(cell, rowid);
        // The payload always goes whole into the cell; SQLite keeps only the part up to its local
        // limit in a leaf cell and moves the rest to overflow pages, which this writer never
        // makes.
        cell.write(payload, 0, payload.length);
        return cell.toByteArray();
    }

    /** SQLite's record format: a header of serial types, then the values. */
    private static byte[] record(Object[] values) {
        ByteArrayOutputStream types = new ByteArrayOutputStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (Object value : values) {
            if (value == null) {
                types.write(0);
            } else if (value instanceof Double) {
                types.write(7);
                long bits = Double.doubleToLongBits((Double) value);
                for (int i = 7; i >= 0; i--) body.write((int) (bits >>> (8 * i)));
            } else if (value instanceof Long) {
                long v = (Long) value;
                int[] sizes = {1, 2, 3, 4, 6, 8};
                int type = v == 0 ? 8 : v == 1 ? 9 : 0;
                for (int t = 0; type == 0; t++) {
                    if (t == 5 || (v >= -(1L << (8 * sizes[t] - 1)) && v < (1L << (8 * sizes[t] - 1)))) type = t + 1;
                }
                types.write(type);
                if (type < 8) for (int i = sizes[type - 1] - 1; i >= 0; i--) body.write((int) (v >>> (8 * i)));
            } else {
                byte[] text = value.toString().getBytes(StandardCharsets.UTF_8);
                varint(types, 13 + 2L * text.length);
                body.write(text, 0, text.length);
            }
        }
        int headerSize = types.size() + 1;
        // SQLite lets the header-size varint take as many bytes as it needs; this allows for one
        // or two bytes only, which covers headers of up to 16383 bytes.
        if (headerSize > 127) headerSize++;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        varint(out, headerSize);
        out.write(types.toByteArray(), 0, types.size());
        out.write(body.toByteArray(), 0, body.size());
        return out.toByteArray();
    }

    private static void varint(ByteArrayOutputStream out, long value) {
        int groups = 1;
        while (groups < 8 && (value >>> (7 * groups)) != 0) groups++;
        // SQLite's varint has a ninth byte that carries a full eight bits; this writer stops at
        // eight 7-bit groups, so it writes only non-negative values below 2^56 in a form SQLite
        // reads back the same.
        for (int i = groups - 1; i >= 0; i--) out.write((int) ((value >>> (7 * i)) & 0x7f) | (i > 0 ? 0x80 : 0));
    }

    private static void putInt(byte[] bytes, int offset, long value, int size) {
        for (int i = 0; i < size; i++) bytes[offset + i] = (byte) (value >>> (8 * (size - 1 - i)));
    }

    /** SQLite's order of index keys: NULL, numbers, then text by its bytes (BINARY collation). */
    private static int compare(Object[] a, Object[] b) {
        for (int i = 0; i < a.length; i++) {
            int c = rank(a[i]) - rank(b[i]);
            // Numbers are compared by value only as Longs; SQLite also orders REAL keys by value,
            // which this comparison does not do.
            if (c == 0 && a[i] instanceof Long) c = Long.compare((Long) a[i], (Long) b[i]);
            if (c == 0 && a[i] instanceof String) c = compareBytes(((String) a[i]).getBytes(StandardCharsets.UTF_8),
                ((String) b[i]).getBytes(StandardCharsets.UTF_8));
            if (c != 0) return c;
        }
        return 0;
    }

    private static int compareBytes(byte[] a, byte[] b) {
        for (int i = 0; i < Math.min(a.length, b.length); i++) {
            if (a[i] != b[i]) return (a[i] & 0xff) - (b[i] & 0xff);
        }
        return a.length - b.length;
    }

    private static int rank(Object value) {
        return value == null ? 0 : value instanceof String ? 2 : 1;
    }
}
