/*
 * Builds and manages a local event database of five tables: content activities, schedule items,
 * time slots, stages and performers. createOpenHelper wires a schema callback that creates the
 * tables and hands the opened connection to this class and its callbacks. The same callback checks
 * each table's columns against the expected layout. clearAllTables empties all five tables in one
 * transaction and then compacts the file. Each DAO accessor builds its DAO lazily, once, under a
 * lock on this object, and returns that same instance afterwards.
 */
package com.allevan.event.dao;

import kotlin.jvm.internal.Intrinsics;

import persistence.DatabaseSettings;
import persistence.EventDatabase2;
import persistence.FragmentDelegate;
import persistence.SchemaOpenCallback;

import android.content.Context;

import app.performers.db.PerformerDao;
import app.performers.db.PerformerDaoImpl;
import scheduleitem.ScheduleItemDao;
import schedule.ScheduleItemDao_Impl;
import content.activity.dao.ContentActivityDao;
import content.activity.dao.ContentActivityDaoImpl;
import stage.StageDao;
import stage.StageRoomDao;
import timeslot2.TimeSlotDao;
import timeslot2.TimeSlotDaoImpl;

import schemautil.SchemaUtils;
import schemautil.TableSchema;

import sqlframework.FrameworkDatabase;

import sqlstore.SqlDatabase;
import sqlstore.SqlOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Extends EventDatabase, from which the open helper, transaction calls, callbacks list and
 * database field used below come.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EventDatabase_Impl extends EventDatabase {
  // Holds the ContentActivityDaoImpl handed out by contentActivityDao(); volatile so the unlocked
  // first read there sees only a fully constructed instance.
  public volatile ContentActivityDaoImpl performerDao;

  // Cached instance for scheduleItemDao(); it is a separate object from the one in noteDao, even
  // though both are schedule.ScheduleItemDao_Impl.
  public volatile ScheduleItemDao_Impl scheduleItemDao;

  // Holds the TimeSlotDaoImpl returned by timeSlotDao().
  public volatile TimeSlotDaoImpl contentActivityDao;

  // Holds the StageRoomDao returned by stageDao().
  public volatile StageRoomDao timeSlotDao;

  // Cached instance for noteDao().
  public volatile schedule.ScheduleItemDao_Impl noteDao;

  // Holds the PerformerDaoImpl returned by performerDao().
  public volatile PerformerDaoImpl stageDao;

  @Override
  public void clearAllTables() {
    // checkNotMainThread is called before the database is touched at all.
    super.checkNotMainThread();
    final SqlDatabase _db = getOpenHelper().getWritableDatabase();
    try {
      // The transaction makes the five DELETEs apply together; markTransactionSuccessful is
      // reached only if none of them throws.
      startTransaction();
      _db.execute("DELETE FROM `ContentActivityEntity`");
      _db.execute("DELETE FROM `ScheduleItemEntity`");
      _db.execute("DELETE FROM `TimeSlotEntity`");
      _db.execute("DELETE FROM `StageEntity`");
      _db.execute("DELETE FROM `PerformerEntity`");
      markTransactionSuccessful();
    } finally {
      // Runs even after a failed DELETE, so the transaction is closed before the cleanup below.
      finishTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside an open transaction, so it runs only when no transaction is
      // still open on this connection after finishTransaction.
      if (!_db.inTransaction()) {
        _db.execute("VACUUM");
      }
    }
  }

  @Override
  public FragmentDelegate createFragmentDelegate() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
    // The five table names match those created in createAllTables and cleared in clearAllTables;
    // the shadow-table and view maps are passed empty.
    return new FragmentDelegate(this, _shadowTablesMap, _viewTables, "ContentActivityEntity", "ScheduleItemEntity", "TimeSlotEntity", "StageEntity", "PerformerEntity");
  }

  @Override
  public SqlOpenHelper createOpenHelper(DatabaseSettings config) {
    // The delegate methods below are the hooks for creating, dropping, opening and validating the
    // schema; they read this instance's callbacks list and write its database field.
    final SchemaOpenCallback _openCallback = new SchemaOpenCallback(config, new SchemaOpenCallback.Delegate(1) {
      @Override
      public void createAllTables(FrameworkDatabase _db) {
        // IF NOT EXISTS lets this run against a file that already has the table. Column names,
        // types and NOT NULL flags here must match onValidateSchema, or validation fails.
        _db.execute("CREATE TABLE IF NOT EXISTS `ContentActivityEntity` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `subtitle` TEXT, `description` TEXT, `photos` TEXT NOT NULL, `tags` TEXT NOT NULL, `activityOrder` INTEGER, PRIMARY KEY(`id`))");
        _db.execute("CREATE TABLE IF NOT EXISTS `ScheduleItemEntity` (`id` INTEGER NOT NULL, `activityId` INTEGER NOT NULL, `stageId` INTEGER, `name` TEXT NOT NULL, `subtitle` TEXT, `description` TEXT, `photos` TEXT NOT NULL, `tags` TEXT NOT NULL, `performerIds` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execute("CREATE TABLE IF NOT EXISTS `TimeSlotEntity` (`id` INTEGER NOT NULL, `scheduleItemId` INTEGER NOT NULL, `dayOfEvent` TEXT NOT NULL, `startDate` TEXT, `endDate` TEXT, PRIMARY KEY(`id`))");
        _db.execute("CREATE TABLE IF NOT EXISTS `StageEntity` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `subtitle` TEXT, `photos` TEXT NOT NULL, `tags` TEXT NOT NULL, `stageDetailLink` TEXT, `stageOrder` INTEGER, PRIMARY KEY(`id`))");
        // PerformerEntity is the only table whose id key is TEXT; the other four use INTEGER ids.
        _db.execute("CREATE TABLE IF NOT EXISTS `PerformerEntity` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `subtitle` TEXT, `description` TEXT, `order` INTEGER, `photos` TEXT NOT NULL, `tags` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execute("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row with id 42, overwritten on each run; its hash
        // string is the same as the first hash passed to SchemaOpenCallback below.
        _db.execute("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd5491add9bbde740c7d7f0f24e57b35a')");
      }

      @Override
      public void dropAllTables(FrameworkDatabase _db) {
        // Drops the same five tables with IF EXISTS, so an already missing table does not stop the
        // others from being dropped.
        _db.execute("DROP TABLE IF EXISTS `ContentActivityEntity`");
        _db.execute("DROP TABLE IF EXISTS `ScheduleItemEntity`");
        _db.execute("DROP TABLE IF EXISTS `TimeSlotEntity`");
        _db.execute("DROP TABLE IF EXISTS `StageEntity`");
        _db.execute("DROP TABLE IF EXISTS `PerformerEntity`");
        final List<? extends EventDatabase2.Callback> _callbacks = EventDatabase_Impl.this.callbacks;
        if (_callbacks != null) {
          for (final EventDatabase2.Callback _callback : _callbacks) {
            // the callbacks have nothing to do on this event
          }
        }
      }

      @Override
      public void onCreate(FrameworkDatabase _db) {
        // Forwards creation to each registered callback in list order; a null list is skipped.
        final List<? extends EventDatabase2.Callback> _callbacks = EventDatabase_Impl.this.callbacks;
        if (_callbacks != null) {
          for (final EventDatabase2.Callback _callback : _callbacks) {
            _callback.onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(FrameworkDatabase _db) {
        // The database field is set and tracking initialized before any callback's onOpen runs, so
        // callbacks see a connection this class already holds.
        EventDatabase_Impl.this.database = _db;
        EventDatabase_Impl.this.initTracking(_db);
        final List<? extends EventDatabase2.Callback> _callbacks = EventDatabase_Impl.this.callbacks;
        if (_callbacks != null) {
          for (final EventDatabase2.Callback _callback : _callbacks) {
            _callback.onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(FrameworkDatabase _db) {
        // Preparation before a migration is left entirely to SchemaUtils.beforeMigration.
        SchemaUtils.beforeMigration(_db);
      }

      @Override
      public SchemaOpenCallback.ValidationResult onValidateSchema(FrameworkDatabase _db) {
        // Checks the five tables in the order they are created, comparing each expected layout
        // with TableSchema.read of the live table. The first mismatch ends validation, so if
        // ContentActivityEntity differs, the other four are never read. Map capacities equal the
        // column counts: 7, 9, 5, 7 and 7.
        final HashMap<String, TableSchema.Column> _columnsContentActivityEntity = new HashMap<String, TableSchema.Column>(7);
        // Column arguments are the name and type, then true exactly for the NOT NULL columns of
        // createAllTables. The fourth argument is 1 only for id, the PRIMARY KEY column.
        _columnsContentActivityEntity.put("id", new TableSchema.Column("id", "INTEGER", true, 1, null, 1));
        _columnsContentActivityEntity.put("name", new TableSchema.Column("name", "TEXT", true, 0, null, 1));
        _columnsContentActivityEntity.put("subtitle", new TableSchema.Column("subtitle", "TEXT", false, 0, null, 1));
        _columnsContentActivityEntity.put("description", new TableSchema.Column("description", "TEXT", false, 0, null, 1));
        _columnsContentActivityEntity.put("photos", new TableSchema.Column("photos", "TEXT", true, 0, null, 1));
        _columnsContentActivityEntity.put("tags", new TableSchema.Column("tags", "TEXT", true, 0, null, 1));
        _columnsContentActivityEntity.put("activityOrder", new TableSchema.Column("activityOrder", "INTEGER", false, 0, null, 1));
        // Expected foreign keys and indices are empty for every table.
        final HashSet _foreignKeysContentActivityEntity = new HashSet(0);
        final HashSet _indicesContentActivityEntity = new HashSet(0);
        final TableSchema _infoContentActivityEntity = new TableSchema("ContentActivityEntity", _columnsContentActivityEntity, _foreignKeysContentActivityEntity, _indicesContentActivityEntity);
        final TableSchema _existingContentActivityEntity = TableSchema.read(_db, "ContentActivityEntity");
        if (!_infoContentActivityEntity.equals(_existingContentActivityEntity)) {
          // The message names the table and its entity class and prints both layouts, so expected
          // and found columns can be compared.
          return new SchemaOpenCallback.ValidationResult("ContentActivityEntity(com.allevan.event.activity.data.database.ContentActivityEntity).\n"
                  + " Expected:\n" + _infoContentActivityEntity + "\n"
                  + " Found:\n" + _existingContentActivityEntity, false);
        }
        // For ScheduleItemEntity, activityId is required while stageId may be null, and
        // performerIds is a required TEXT column.
        final HashMap<String, TableSchema.Column> _columnsScheduleItemEntity = new HashMap<String, TableSchema.Column>(9);
        _columnsScheduleItemEntity.put("id", new TableSchema.Column("id", "INTEGER", true, 1, null, 1));
        _columnsScheduleItemEntity.put("activityId", new TableSchema.Column("activityId", "INTEGER", true, 0, null, 1));
        _columnsScheduleItemEntity.put("stageId", new TableSchema.Column("stageId", "INTEGER", false, 0, null, 1));
        _columnsScheduleItemEntity.put("name", new TableSchema.Column("name", "TEXT", true, 0, null, 1));
        _columnsScheduleItemEntity.put("subtitle", new TableSchema.Column("subtitle", "TEXT", false, 0, null, 1));
        _columnsScheduleItemEntity.put("description", new TableSchema.Column("description", "TEXT", false, 0, null, 1));
        _columnsScheduleItemEntity.put("photos", new TableSchema.Column("photos", "TEXT", true, 0, null, 1));
        _columnsScheduleItemEntity.put("tags", new TableSchema.Column("tags", "TEXT", true, 0, null, 1));
        _columnsScheduleItemEntity.put("performerIds", new TableSchema.Column("performerIds", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysScheduleItemEntity = new HashSet(0);
        final HashSet _indicesScheduleItemEntity = new HashSet(0);
        final TableSchema _infoScheduleItemEntity = new TableSchema("ScheduleItemEntity", _columnsScheduleItemEntity, _foreignKeysScheduleItemEntity, _indicesScheduleItemEntity);
        final TableSchema _existingScheduleItemEntity = TableSchema.read(_db, "ScheduleItemEntity");
        if (!_infoScheduleItemEntity.equals(_existingScheduleItemEntity)) {
          return new SchemaOpenCallback.ValidationResult("ScheduleItemEntity(com.allevan.event.scheduleItem.data.database.ScheduleItemEntity).\n"
                  + " Expected:\n" + _infoScheduleItemEntity + "\n"
                  + " Found:\n" + _existingScheduleItemEntity, false);
        }
        // For TimeSlotEntity, dayOfEvent is required, while startDate and endDate may be null.
        final HashMap<String, TableSchema.Column> _columnsTimeSlotEntity = new HashMap<String, TableSchema.Column>(5);
        _columnsTimeSlotEntity.put("id", new TableSchema.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTimeSlotEntity.put("scheduleItemId", new TableSchema.Column("scheduleItemId", "INTEGER", true, 0, null, 1));
        _columnsTimeSlotEntity.put("dayOfEvent", new TableSchema.Column("dayOfEvent", "TEXT", true, 0, null, 1));
        _columnsTimeSlotEntity.put("startDate", new TableSchema.Column("startDate", "TEXT", false, 0, null, 1));
        _columnsTimeSlotEntity.put("endDate", new TableSchema.Column("endDate", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysTimeSlotEntity = new HashSet(0);
        final HashSet _indicesTimeSlotEntity = new HashSet(0);
        final TableSchema _infoTimeSlotEntity = new TableSchema("TimeSlotEntity", _columnsTimeSlotEntity, _foreignKeysTimeSlotEntity, _indicesTimeSlotEntity);
        final TableSchema _existingTimeSlotEntity = TableSchema.read(_db, "TimeSlotEntity");
        if (!_infoTimeSlotEntity.equals(_existingTimeSlotEntity)) {
          return new SchemaOpenCallback.ValidationResult("TimeSlotEntity(com.allevan.event.timeSlot.data.database.TimeSlotEntity).\n"
                  + " Expected:\n" + _infoTimeSlotEntity + "\n"
                  + " Found:\n" + _existingTimeSlotEntity, false);
        }
        // For StageEntity, stageDetailLink and stageOrder may be null.
        final HashMap<String, TableSchema.Column> _columnsStageEntity = new HashMap<String, TableSchema.Column>(7);
        _columnsStageEntity.put("id", new TableSchema.Column("id", "INTEGER", true, 1, null, 1));
        _columnsStageEntity.put("name", new TableSchema.Column("name", "TEXT", true, 0, null, 1));
        _columnsStageEntity.put("subtitle", new TableSchema.Column("subtitle", "TEXT", false, 0, null, 1));
        _columnsStageEntity.put("photos", new TableSchema.Column("photos", "TEXT", true, 0, null, 1));
        _columnsStageEntity.put("tags", new TableSchema.Column("tags", "TEXT", true, 0, null, 1));
        _columnsStageEntity.put("stageDetailLink", new TableSchema.Column("stageDetailLink", "TEXT", false, 0, null, 1));
        _columnsStageEntity.put("stageOrder", new TableSchema.Column("stageOrder", "INTEGER", false, 0, null, 1));
        final HashSet _foreignKeysStageEntity = new HashSet(0);
        final HashSet _indicesStageEntity = new HashSet(0);
        final TableSchema _infoStageEntity = new TableSchema("StageEntity", _columnsStageEntity, _foreignKeysStageEntity, _indicesStageEntity);
        final TableSchema _existingStageEntity = TableSchema.read(_db, "StageEntity");
        if (!_infoStageEntity.equals(_existingStageEntity)) {
          return new SchemaOpenCallback.ValidationResult("StageEntity(com.allevan.event.stage.data.StageEntity).\n"
                  + " Expected:\n" + _infoStageEntity + "\n"
                  + " Found:\n" + _existingStageEntity, false);
        }
        final HashMap<String, TableSchema.Column> _columnsPerformerEntity = new HashMap<String, TableSchema.Column>(7);
        // Unlike the other tables, id is expected as TEXT here, matching the PerformerEntity
        // CREATE statement.
        _columnsPerformerEntity.put("id", new TableSchema.Column("id", "TEXT", true, 1, null, 1));
        _columnsPerformerEntity.put("name", new TableSchema.Column("name", "TEXT", true, 0, null, 1));
        _columnsPerformerEntity.put("subtitle", new TableSchema.Column("subtitle", "TEXT", false, 0, null, 1));
        _columnsPerformerEntity.put("description", new TableSchema.Column("description", "TEXT", false, 0, null, 1));
        _columnsPerformerEntity.put("order", new TableSchema.Column("order", "INTEGER", false, 0, null, 1));
        _columnsPerformerEntity.put("photos", new TableSchema.Column("photos", "TEXT", true, 0, null, 1));
        _columnsPerformerEntity.put("tags", new TableSchema.Column("tags", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysPerformerEntity = new HashSet(0);
        final HashSet _indicesPerformerEntity = new HashSet(0);
        final TableSchema _infoPerformerEntity = new TableSchema("PerformerEntity", _columnsPerformerEntity, _foreignKeysPerformerEntity, _indicesPerformerEntity);
        final TableSchema _existingPerformerEntity = TableSchema.read(_db, "PerformerEntity");
        if (!_infoPerformerEntity.equals(_existingPerformerEntity)) {
          return new SchemaOpenCallback.ValidationResult("PerformerEntity(com.allevan.event.performers.data.database.PerformerEntity).\n"
                  + " Expected:\n" + _infoPerformerEntity + "\n"
                  + " Found:\n" + _existingPerformerEntity, false);
        }
        // Reached only when all five tables matched; the null message goes with a passing result.
        return new SchemaOpenCallback.ValidationResult(null, true);
      }
    }, "d5491add9bbde740c7d7f0f24e57b35a", "e25d6fcc9221f758acd904e14ad92ec0");
    final Context _context = config.context;
    // Fails fast when config.context is null, before the helper configuration is built.
    Intrinsics.checkNotNullParameter(_context, "context");
    // The database file name comes from the settings and the callback from the delegate above; the
    // two false flags are passed as given.
    final SqlOpenHelper.Configuration _sqliteConfig = new SqlOpenHelper.Configuration(_context, config.name, _openCallback, false, false);
    // Which helper is built is left to the factory held in the settings.
    final SqlOpenHelper _helper = config.helperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public List getAutoMigrations(final LinkedHashMap autoMigrationSpecs) {
    // No automatic migrations are defined; a new empty list is returned whatever specs are passed
    // in.
    return new ArrayList<>();
  }

  @Override
  public Set<Class<Object>> getAutoMigrationSpecClasses() {
    // No auto-migration spec classes are required.
    return new HashSet<Class<Object>>();
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getTypeConverters() {
    // Each of the six DAO types maps to an empty converter list. scheduleitem.ScheduleItemDao and
    // schedule.ScheduleItemDao are different classes, so they are separate keys.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ContentActivityDao.class, Collections.emptyList());
    _typeConvertersMap.put(ScheduleItemDao.class, Collections.emptyList());
    _typeConvertersMap.put(TimeSlotDao.class, Collections.emptyList());
    _typeConvertersMap.put(StageDao.class, Collections.emptyList());
    _typeConvertersMap.put(schedule.ScheduleItemDao.class, Collections.emptyList());
    _typeConvertersMap.put(PerformerDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public ContentActivityDao contentActivityDao() {
    // Double-checked locking: the unlocked read returns a cached DAO cheaply, and the second check
    // inside the lock keeps two threads from each building one.
    if (performerDao != null) {
      return performerDao;
    } else {
      // Locks on this database object, the same monitor every DAO accessor here uses.
      synchronized(this) {
        if(performerDao == null) {
          performerDao = new ContentActivityDaoImpl(this);
        }
        return performerDao;
      }
    }
  }

  @Override
  public PerformerDao performerDao() {
    // Same lazy pattern; the PerformerDaoImpl is kept in the stageDao field.
    if (stageDao != null) {
      return stageDao;
    } else {
      synchronized(this) {
        if(stageDao == null) {
          stageDao = new PerformerDaoImpl(this);
        }
        return stageDao;
      }
    }
  }

  @Override
  public ScheduleItemDao scheduleItemDao() {
    // Same lazy pattern; the first caller creates the ScheduleItemDao_Impl with this database, and
    // later callers reuse it.
    if (scheduleItemDao != null) {
      return scheduleItemDao;
    } else {
      synchronized(this) {
        if(scheduleItemDao == null) {
          scheduleItemDao = new ScheduleItemDao_Impl(this);
        }
        return scheduleItemDao;
      }
    }
  }

  @Override
  public StageDao stageDao() {
    // The StageRoomDao is cached in the timeSlotDao field.
    if (timeSlotDao != null) {
      return timeSlotDao;
    } else {
      synchronized(this) {
        if(timeSlotDao == null) {
          timeSlotDao = new StageRoomDao(this);
        }
        return timeSlotDao;
      }
    }
  }

  @Override
  public TimeSlotDao timeSlotDao() {
    // The TimeSlotDaoImpl is cached in the contentActivityDao field.
    if (contentActivityDao != null) {
      return contentActivityDao;
    } else {
      synchronized(this) {
        if(contentActivityDao == null) {
          contentActivityDao = new TimeSlotDaoImpl(this);
        }
        return contentActivityDao;
      }
    }
  }

  @Override
  public schedule.ScheduleItemDao noteDao() {
    // Builds its own schedule.ScheduleItemDao_Impl, never the one cached for scheduleItemDao().
    if (noteDao != null) {
      return noteDao;
    } else {
      synchronized(this) {
        if(noteDao == null) {
          noteDao = new schedule.ScheduleItemDao_Impl(this);
        }
        return noteDao;
      }
    }
  }
}
