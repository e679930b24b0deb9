-- assets/databases/sma.db, opened by MyDatabase (SQLiteAssetHelper, version 1); material search by standard or name
PRAGMA user_version = 1;
CREATE TABLE StandardMaterialSearchView (Id TEXT NOT NULL, Std TEXT NOT NULL, Name TEXT NOT NULL, Std_DIN TEXT, SearchString TEXT NOT NULL,
  Language TEXT NOT NULL, Form TEXT, Condition TEXT, Structure TEXT, SMG TEXT NOT NULL, MaterialId TEXT NOT NULL, GUID TEXT NOT NULL,
  Rm_nom INTEGER, Rm_nom_Imperial INTEGER, Rm_Calib_min INTEGER, Rm_Calib_min_imperial INTEGER, Rm_Calib_max INTEGER,
  Rm_Calib_max_imperial INTEGER, HRC_nom INTEGER, HRC_Calib_min INTEGER, HRC_Calib_max INTEGER, SortOrder TEXT NOT NULL);
INSERT INTO StandardMaterialSearchView VALUES
  ('1', 'EN', 'C45', '1.0503', 'C45 10503', 'en', 'Bar', 'Annealed', 'Ferritic-pearlitic', 'P2', 'M1', '00000000-0000-0000-0000-000000000001', 650, 94, 600, 87, 700, 102, NULL, NULL, NULL, '1'),
  ('2', 'AISI', '1045', '1.0503', '1045 10503', 'en', 'Bar', 'Annealed', 'Ferritic-pearlitic', 'P2', 'M1', '00000000-0000-0000-0000-000000000002', 650, 94, 600, 87, 700, 102, NULL, NULL, NULL, '2'),
  ('3', 'EN', 'X5CrNi18-10', '1.4301', 'X5CrNi1810 14301 304', 'en', 'Sheet', 'Solution annealed', 'Austenitic', 'M1', 'M2', '00000000-0000-0000-0000-000000000003', 600, 87, 500, 73, 700, 102, NULL, NULL, NULL, '3'),
  ('4', 'EN', 'EN-GJL-250', '0.6025', 'ENGJL250 06025 GG25', 'en', 'Casting', 'As cast', 'Pearlitic', 'K1', 'M3', '00000000-0000-0000-0000-000000000004', 250, 36, NULL, NULL, NULL, NULL, NULL, NULL, NULL, '4'),
  ('5', 'EN', 'X155CrVMo12-1', '1.2379', 'X155CrVMo121 12379 D2', 'en', 'Bar', 'Hardened', 'Martensitic', 'H1', 'M4', '00000000-0000-0000-0000-000000000005', NULL, NULL, NULL, NULL, NULL, NULL, 60, 58, 62, '5'),
  ('6', 'EN', 'C45', '1.0503', 'C45 10503', 'de', 'Stange', 'Geglüht', 'Ferritisch-perlitisch', 'P2', 'M1', '00000000-0000-0000-0000-000000000006', 650, 94, 600, 87, 700, 102, NULL, NULL, NULL, '1');
