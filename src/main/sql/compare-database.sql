-- assets/databases/compare-database.sqlite, opened by MyDatabaseCompare (SQLiteAssetHelper, version 3)
PRAGMA user_version = 3;
CREATE TABLE Supplier (Id INTEGER PRIMARY KEY, Name TEXT NOT NULL);
CREATE TABLE SupplierGrade (Id INTEGER PRIMARY KEY, SupplierId INTEGER NOT NULL, Grade TEXT NOT NULL, Type TEXT NOT NULL,
  ISOSuitability TEXT NOT NULL, ISOSuitability2 TEXT, SecoEq TEXT, HigherWearResistance TEXT, HigherToughness TEXT,
  HigherSpeedCapability TEXT, Universal TEXT);
CREATE TABLE SupplierChipbreaker (Id INTEGER PRIMARY KEY, SupplierId INTEGER NOT NULL, Chipbreaker TEXT NOT NULL, Type TEXT NOT NULL,
  Material TEXT NOT NULL, ApplicationType TEXT NOT NULL, SecoEq TEXT NOT NULL, SecoLowerFeed TEXT, SecoHigherFeed TEXT);
INSERT INTO Supplier VALUES (1, 'Seco'), (2, 'OtherCo'), (3, 'ThirdCo');
INSERT INTO SupplierGrade VALUES
  (1, 1, 'TP2501', 'CVD', 'P', 'K', 'TP2501', NULL, NULL, NULL, NULL),
  (2, 1, 'TP1501', 'CVD', 'P', NULL, 'TP1501', NULL, NULL, NULL, NULL),
  (3, 1, 'TP3501', 'CVD', 'PM', NULL, 'TP3501', NULL, NULL, NULL, NULL),
  (4, 1, 'TH1000', 'PVD', 'SH', NULL, 'TH1000', NULL, NULL, NULL, NULL),
  (5, 1, 'CBN10', 'CBN', 'H', NULL, 'CBN10', NULL, NULL, NULL, NULL),
  (6, 1, 'CBN160C', 'CBN', 'H', NULL, 'CBN160C', NULL, NULL, NULL, NULL),
  (7, 2, 'XC25', 'CVD', 'P', 'M', 'TP2501', 'TP1501', 'TP3501', 'TH1000', 'TP2501'),
  (8, 2, 'XB20', 'CBN', 'H', NULL, 'CBN10', 'CBN10', 'CBN160C', NULL, NULL),
  (9, 3, 'G30', 'PVD', 'MS', NULL, 'TP3501', NULL, 'TP3501', NULL, 'TP2501');
INSERT INTO SupplierChipbreaker VALUES
  (1, 1, 'M5', 'Negative', 'P', 'Medium', 'M5', 'MF2', 'R5'),
  (2, 1, 'MF2', 'Negative', 'P', 'Finishing', 'MF2', NULL, 'M5'),
  (3, 1, 'R5', 'Negative', 'P', 'Roughing', 'R5', 'M5', NULL),
  (4, 1, 'MF4', 'Positive', 'M', 'Fine Finishing', 'MF4', NULL, NULL),
  (5, 2, 'PM', 'Negative', 'P', 'Medium', 'M5', 'MF2', 'R5'),
  (6, 2, 'PM', 'Negative', 'M', 'Medium Roughing', 'M5', 'N/A', NULL),
  (7, 2, 'PF', 'Positive', 'M', 'Fine Finishing', 'MF4', NULL, NULL),
  (8, 3, 'HR', 'Negative', 'P', 'Heavy Roughing', 'R5', 'M5', NULL);
