/*
 * Defines the SQLite schema for five product tables: discount-group descriptions, attributes,
 * attribute values, products and product markets. It also supplies the lifecycle hooks Room drives
 * around that schema. createOpenHelper hands a RoomOpenHelper a delegate, and Room calls that
 * delegate to create, drop, validate and open the schema as the file is first built, migrated or
 * reopened. The schema version given to the delegate and the identity hash written into
 * room_master_table are checked against the stored file on later opens. clearAllTables empties
 * every table in one transaction, and productsDao lazily builds one DAO shared by all callers.
 */
package com.cyritia.persistence;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.cyritia.persistence.dao.ProductsDao;
import com.cyritia.persistence.dao.ProductsDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete database that fills in schema creation, change tracking and DAO creation; the
 * transaction, thread-check and open-helper methods it calls come through its superclass.
 */
public final class SecoProductDatabase_Impl extends SecoProductDatabase {
    /**
     * Holds the single DAO once built; volatile so the unlocked read in productsDao sees a fully
     * constructed object published by another thread.
     */
    private volatile ProductsDao _productsDao;

    /**
     * Builds the open helper from a callback carrying schema version 20 and two hashes; the
     * factory in the configuration turns that callback into the helper the database is opened
     * through.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The first hash after the delegate is compared with the one stored in room_master_table,
        // and the second is Room's older-format hash for files written before that format. Editing
        // a table definition without a matching version and hash change makes Room reject existing
        // files.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(20) {
            // Runs only when the file has no schema yet; IF NOT EXISTS keeps a repeated run from
            // failing on tables already present.
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Parent of Products.GlobalDiscountGroup, keyed by the code string, so two
                // descriptions cannot share one code.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `DiscountGroupDescriptions` (`Description` TEXT NOT NULL, `GDGCode` TEXT NOT NULL, PRIMARY KEY(`GDGCode`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ProductAttributes` (`Id` INTEGER NOT NULL, `Name` TEXT NOT NULL, `Description` TEXT, `Unit` TEXT, `DisplayName` TEXT, `DataType` TEXT, `DisplayDecimals` INTEGER NOT NULL, `DisplayDecimalsInch` INTEGER NOT NULL, PRIMARY KEY(`Id`))");
                // References Products before that table is created here; SQLite checks foreign-key
                // targets only when rows change, so this creation order is harmless. The composite
                // key allows one value row per attribute and product pair.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ProductAttributeValues` (`AttributeId` INTEGER NOT NULL, `ProductId` INTEGER NOT NULL, `TextValue` TEXT, `NumValue` REAL, `Value` TEXT, PRIMARY KEY(`AttributeId`, `ProductId`), FOREIGN KEY(`ProductId`) REFERENCES `Products`(`Id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`AttributeId`) REFERENCES `ProductAttributes`(`Id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                // GlobalDiscountGroup is nullable, and SQLite skips the foreign-key check when the
                // child key is null, so a product need not belong to a discount group.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Products` (`Id` INTEGER NOT NULL, `ItemNumber` TEXT NOT NULL, `EDPNo` TEXT, `Designation` TEXT, `Grade` TEXT, `Description` TEXT, `InventoryClassCode` TEXT, `IsSelection` INTEGER NOT NULL, `IsPhasedOut` INTEGER NOT NULL, `DesignationAnsi` TEXT, `SystemOfUnits` TEXT, `ProductProgram` INTEGER NOT NULL, `RoundedUpWeight` TEXT, `OutgoingDate` TEXT, `GlobalProductClass` TEXT, `Tooltype` TEXT, `GlobalDiscountGroup` TEXT, `PriceBookCode` TEXT, `MinSalesQty` INTEGER NOT NULL, `ReplacementProductItemNumber` TEXT, `SCCT` INTEGER, `ADCSafetyStock` INTEGER, `EDCSafetyStock` INTEGER, `SDCSafetyStock` INTEGER, `Ruleset` TEXT, `UDCSafetyStock` INTEGER, `Launch` TEXT, PRIMARY KEY(`Id`), FOREIGN KEY(`GlobalDiscountGroup`) REFERENCES `DiscountGroupDescriptions`(`GDGCode`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                // The key lists Market first, which is why validation below gives Market key
                // position 1 and ProductId position 2.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ProductMarkets` (`ProductId` INTEGER NOT NULL, `Market` TEXT NOT NULL, PRIMARY KEY(`Market`, `ProductId`), FOREIGN KEY(`ProductId`) REFERENCES `Products`(`Id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                // Bookkeeping table outside the entity schema: it is not dropped, validated or
                // tracked by the methods below.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the identity hash that RoomOpenHelper compares on later opens; INSERT OR
                // REPLACE keeps exactly one row under the fixed id.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e710b77cfb84eac86e729a705de2c9a4')");
            }

            // Used for destructive migration: drops the five entity tables, keeps
            // room_master_table, and then notifies every registered callback.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `DiscountGroupDescriptions`");
                _db.execSQL("DROP TABLE IF EXISTS `ProductAttributes`");
                _db.execSQL("DROP TABLE IF EXISTS `ProductAttributeValues`");
                _db.execSQL("DROP TABLE IF EXISTS `Products`");
                _db.execSQL("DROP TABLE IF EXISTS `ProductMarkets`");
                // mCallbacks is null when no callbacks were registered, so each loop checks it
                // first; the size is read once before iterating by index.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            // Called for a brand-new file after createAllTables; it only forwards the event to the
            // registered callbacks.
            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            // Runs on every open, including after creation or migration.
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Keeps the opened connection in the inherited mDatabase field before the tracker
                // and callbacks run.
                mDatabase = _db;
                _db.execSQL("PRAGMA foreign_keys = ON");
                // Sets up change tracking on this connection for the tables listed in
                // createInvalidationTracker.
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Removes any full-text-search sync triggers before migration steps alter tables.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Left empty: no work is needed after a migration.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            // Compares the file's real schema with the expected one, table by table in a fixed
            // order, and returns at the first mismatch. The failure message holds both
            // descriptions; only a full match reaches the success result.
            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Column arguments are name, declared type, NOT NULL flag, position in the primary
                // key (0 when outside it), default value and origin. TableInfo.equals compares
                // these against what TableInfo.read finds in the file's metadata.
                final HashMap<String, TableInfo.Column> _columnsDiscountGroupDescriptions = new HashMap<String, TableInfo.Column>(2);
                _columnsDiscountGroupDescriptions.put("Description", new TableInfo.Column("Description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // GDGCode is the only key column, so it gets position 1 while Description stays 0.
                _columnsDiscountGroupDescriptions.put("GDGCode", new TableInfo.Column("GDGCode", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDiscountGroupDescriptions = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDiscountGroupDescriptions = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDiscountGroupDescriptions = new TableInfo("DiscountGroupDescriptions", _columnsDiscountGroupDescriptions, _foreignKeysDiscountGroupDescriptions, _indicesDiscountGroupDescriptions);
                // Reads the stored table's metadata; an absent or altered table will not equal the
                // expected description.
                final TableInfo _existingDiscountGroupDescriptions = TableInfo.read(_db, "DiscountGroupDescriptions");
                if (! _infoDiscountGroupDescriptions.equals(_existingDiscountGroupDescriptions)) {
                    // Names the table and its mapped entity class, then prints the expected and
                    // found descriptions for diagnosis.
                    return new RoomOpenHelper.ValidationResult(false, "DiscountGroupDescriptions(com.cyritia.persistence.data.DiscountGroupDescriptionEntity).\n"
                            + " Expected:\n" + _infoDiscountGroupDescriptions + "\n"
                            + " Found:\n" + _existingDiscountGroupDescriptions);
                }
                final HashMap<String, TableInfo.Column> _columnsProductAttributes = new HashMap<String, TableInfo.Column>(8);
                _columnsProductAttributes.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductAttributes.put("Name", new TableInfo.Column("Name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Nullable TEXT columns carry false as the NOT NULL flag, matching the plain TEXT
                // in the CREATE statement.
                _columnsProductAttributes.put("Description", new TableInfo.Column("Description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductAttributes.put("Unit", new TableInfo.Column("Unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductAttributes.put("DisplayName", new TableInfo.Column("DisplayName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductAttributes.put("DataType", new TableInfo.Column("DataType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Must stay true to match INTEGER NOT NULL; a file where this column allows null
                // fails validation.
                _columnsProductAttributes.put("DisplayDecimals", new TableInfo.Column("DisplayDecimals", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductAttributes.put("DisplayDecimalsInch", new TableInfo.Column("DisplayDecimalsInch", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysProductAttributes = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesProductAttributes = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoProductAttributes = new TableInfo("ProductAttributes", _columnsProductAttributes, _foreignKeysProductAttributes, _indicesProductAttributes);
                final TableInfo _existingProductAttributes = TableInfo.read(_db, "ProductAttributes");
                if (! _infoProductAttributes.equals(_existingProductAttributes)) {
                    return new RoomOpenHelper.ValidationResult(false, "ProductAttributes(com.cyritia.persistence.data.ProductAttributeEntity).\n"
                            + " Expected:\n" + _infoProductAttributes + "\n"
                            + " Found:\n" + _existingProductAttributes);
                }
                // Example: PRIMARY KEY(AttributeId, ProductId) gives AttributeId position 1 and
                // ProductId position 2 in the entries below; reordering the key in only one place
                // breaks equality.
                final HashMap<String, TableInfo.Column> _columnsProductAttributeValues = new HashMap<String, TableInfo.Column>(5);
                _columnsProductAttributeValues.put("AttributeId", new TableInfo.Column("AttributeId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductAttributeValues.put("ProductId", new TableInfo.Column("ProductId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductAttributeValues.put("TextValue", new TableInfo.Column("TextValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductAttributeValues.put("NumValue", new TableInfo.Column("NumValue", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductAttributeValues.put("Value", new TableInfo.Column("Value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysProductAttributeValues = new HashSet<TableInfo.ForeignKey>(2);
                // Foreign keys are compared as a set, so the order of the two add calls does not
                // matter. The target table, both actions and both column lists must match exactly.
                _foreignKeysProductAttributeValues.add(new TableInfo.ForeignKey("Products", "NO ACTION", "NO ACTION", Arrays.asList("ProductId"), Arrays.asList("Id")));
                _foreignKeysProductAttributeValues.add(new TableInfo.ForeignKey("ProductAttributes", "NO ACTION", "NO ACTION", Arrays.asList("AttributeId"), Arrays.asList("Id")));
                final HashSet<TableInfo.Index> _indicesProductAttributeValues = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoProductAttributeValues = new TableInfo("ProductAttributeValues", _columnsProductAttributeValues, _foreignKeysProductAttributeValues, _indicesProductAttributeValues);
                final TableInfo _existingProductAttributeValues = TableInfo.read(_db, "ProductAttributeValues");
                if (! _infoProductAttributeValues.equals(_existingProductAttributeValues)) {
                    return new RoomOpenHelper.ValidationResult(false, "ProductAttributeValues(com.cyritia.persistence.data.ProductAttributeValuesEntity).\n"
                            + " Expected:\n" + _infoProductAttributeValues + "\n"
                            + " Found:\n" + _existingProductAttributeValues);
                }
                // Sized for the 27 columns in the Products CREATE statement, with one entry per
                // column.
                final HashMap<String, TableInfo.Column> _columnsProducts = new HashMap<String, TableInfo.Column>(27);
                _columnsProducts.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("ItemNumber", new TableInfo.Column("ItemNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("EDPNo", new TableInfo.Column("EDPNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("Designation", new TableInfo.Column("Designation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("Grade", new TableInfo.Column("Grade", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("Description", new TableInfo.Column("Description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("InventoryClassCode", new TableInfo.Column("InventoryClassCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("IsSelection", new TableInfo.Column("IsSelection", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("IsPhasedOut", new TableInfo.Column("IsPhasedOut", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("DesignationAnsi", new TableInfo.Column("DesignationAnsi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("SystemOfUnits", new TableInfo.Column("SystemOfUnits", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("ProductProgram", new TableInfo.Column("ProductProgram", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("RoundedUpWeight", new TableInfo.Column("RoundedUpWeight", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("OutgoingDate", new TableInfo.Column("OutgoingDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("GlobalProductClass", new TableInfo.Column("GlobalProductClass", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("Tooltype", new TableInfo.Column("Tooltype", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("GlobalDiscountGroup", new TableInfo.Column("GlobalDiscountGroup", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("PriceBookCode", new TableInfo.Column("PriceBookCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("MinSalesQty", new TableInfo.Column("MinSalesQty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("ReplacementProductItemNumber", new TableInfo.Column("ReplacementProductItemNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // SCCT and the safety-stock columns are nullable INTEGER, so an absent value is
                // stored as NULL rather than zero.
                _columnsProducts.put("SCCT", new TableInfo.Column("SCCT", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("ADCSafetyStock", new TableInfo.Column("ADCSafetyStock", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("EDCSafetyStock", new TableInfo.Column("EDCSafetyStock", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("SDCSafetyStock", new TableInfo.Column("SDCSafetyStock", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("Ruleset", new TableInfo.Column("Ruleset", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("UDCSafetyStock", new TableInfo.Column("UDCSafetyStock", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProducts.put("Launch", new TableInfo.Column("Launch", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysProducts = new HashSet<TableInfo.ForeignKey>(1);
                // Links Products.GlobalDiscountGroup to DiscountGroupDescriptions.GDGCode, with no
                // action on update or delete.
                _foreignKeysProducts.add(new TableInfo.ForeignKey("DiscountGroupDescriptions", "NO ACTION", "NO ACTION", Arrays.asList("GlobalDiscountGroup"), Arrays.asList("GDGCode")));
                final HashSet<TableInfo.Index> _indicesProducts = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoProducts = new TableInfo("Products", _columnsProducts, _foreignKeysProducts, _indicesProducts);
                final TableInfo _existingProducts = TableInfo.read(_db, "Products");
                if (! _infoProducts.equals(_existingProducts)) {
                    return new RoomOpenHelper.ValidationResult(false, "Products(com.cyritia.persistence.data.ProductEntity).\n"
                            + " Expected:\n" + _infoProducts + "\n"
                            + " Found:\n" + _existingProducts);
                }
                final HashMap<String, TableInfo.Column> _columnsProductMarkets = new HashMap<String, TableInfo.Column>(2);
                // ProductId is second in PRIMARY KEY(Market, ProductId), so it takes position 2
                // even though it is the table's first column.
                _columnsProductMarkets.put("ProductId", new TableInfo.Column("ProductId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductMarkets.put("Market", new TableInfo.Column("Market", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysProductMarkets = new HashSet<TableInfo.ForeignKey>(1);
                _foreignKeysProductMarkets.add(new TableInfo.ForeignKey("Products", "NO ACTION", "NO ACTION", Arrays.asList("ProductId"), Arrays.asList("Id")));
                final HashSet<TableInfo.Index> _indicesProductMarkets = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoProductMarkets = new TableInfo("ProductMarkets", _columnsProductMarkets, _foreignKeysProductMarkets, _indicesProductMarkets);
                final TableInfo _existingProductMarkets = TableInfo.read(_db, "ProductMarkets");
                if (! _infoProductMarkets.equals(_existingProductMarkets)) {
                    return new RoomOpenHelper.ValidationResult(false, "ProductMarkets(com.cyritia.persistence.data.ProdMarkEntity).\n"
                            + " Expected:\n" + _infoProductMarkets + "\n"
                            + " Found:\n" + _existingProductMarkets);
                }
                // Reached only when all five tables match.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "e710b77cfb84eac86e729a705de2c9a4", "6c77f99a03b1b8fd0167264f10249381");
        // Names the file from the configuration and attaches the callback, so creation, migration
        // and open events reach the delegate above.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        // The factory chosen in the configuration decides which SQLite implementation backs the
        // returned helper.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    /**
     * Tracks changes to the five entity tables. The empty maps mean no shadow tables and no views
     * have to be mapped onto base tables.
     */
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DiscountGroupDescriptions","ProductAttributes","ProductAttributeValues","Products","ProductMarkets");
    }

    @Override
    public void clearAllTables() {
        // Throws if called on the main thread; the deletes, checkpoint and VACUUM below are
        // blocking work.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        // API 21 and later can defer foreign-key checks to commit; older versions fall back to
        // switching enforcement off.
        final boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
        try {
            if (!_supportsDeferForeignKeys) {
                // Set before the transaction starts, because SQLite ignores changes to
                // foreign_keys while a transaction is open.
                _db.execSQL("PRAGMA foreign_keys = FALSE");
            }
            super.beginTransaction();
            if (_supportsDeferForeignKeys) {
                _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            }
            // Parents such as DiscountGroupDescriptions are emptied before the Products rows that
            // reference them. This works only because checks are deferred or disabled above, and
            // both sides are empty by commit.
            _db.execSQL("DELETE FROM `DiscountGroupDescriptions`");
            _db.execSQL("DELETE FROM `ProductAttributeValues`");
            _db.execSQL("DELETE FROM `ProductAttributes`");
            _db.execSQL("DELETE FROM `ProductMarkets`");
            _db.execSQL("DELETE FROM `Products`");
            // Without this call endTransaction rolls back, so a failing DELETE leaves every table
            // as it was.
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            if (!_supportsDeferForeignKeys) {
                _db.execSQL("PRAGMA foreign_keys = TRUE");
            }
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an enclosing
            // transaction is still open after the end call above.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Double-checked locking: the unlocked read serves the usual case, and the second check under
     * the lock stops two threads that both saw null from building two DAOs.
     */
    @Override
    public ProductsDao productsDao() {
        if (_productsDao != null) {
            return _productsDao;
        } else {
            synchronized(this) {
                if(_productsDao == null) {
                    _productsDao = new ProductsDao_Impl(this);
                }
                return _productsDao;
            }
        }
    }
}
