/*
 * Stores and loads Contact rows in the SQLite table Contact through a Room database, moving 19
 * values between each Contact and the table's columns in both directions. Writes go through
 * reusable adapters held in fields: one insert adapter using INSERT OR REPLACE, one delete adapter
 * keyed on contactId, and two update adapters that differ only in their conflict clause. Each
 * write runs through performSuspending on a writable connection inside a transaction. Each query
 * that returns contacts prepares its own SQL, binds its arguments by position, looks up column
 * indexes by name once, then steps through the rows building Contact objects and closes the
 * statement in a finally block. The column lists in the adapters' SQL, the bind indices and the
 * argument order of every Contact constructor call must stay aligned, and booleans are kept as 1
 * and 0, with NULL possible only for isMobile and hidden.
 */
package com.ralvivel.consumer.contact.repository

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.ralvivel.consumer.models.contacts.Contact
import com.ralvivel.consumer.models.images.RemoteImages
import com.ralvivel.consumer.models.images.RemoteImagesTypeConverter

import kotlin.reflect.KClass

/**
 * Implements ContactsDao on the single RoomDatabase passed to the constructor. Every method
 * reaches the database only through performSuspending on that same __db, so connection handling
 * and transactions are whatever that database provides. None of the methods keeps state between
 * calls apart from the adapter and converter fields, which are created once per instance and
 * reused by every call.
 */
@Suppress("UNCHECKED_CAST")
class ContactsDao_Impl(
  private val __db: RoomDatabase,
) : ContactsDao {
  /**
   * One converter instance serves every adapter and every query. Writes call nestedDataToString to
   * turn the images value into the text stored in column 7. Reads call jsonToData on the text read
   * back from the images column. Because one direction writes what the other reads, any change to
   * the text format has to be made in both methods at once, and rows already stored keep whatever
   * format they were written in.
   */
  private val __remoteImagesTypeConverter: RemoteImagesTypeConverter = RemoteImagesTypeConverter()

  /**
   * Shared by insertWithResult and both insert overloads. It holds the SQL text and the mapping
   * from a Contact to the 19 positional parameters; the adapter prepares the statement from
   * createQuery and calls bind before executing, so callers of this class never deal with
   * parameter indexes themselves.
   */
  private val __insertAdapterOfContact: EntityInsertAdapter<Contact> = object :
      EntityInsertAdapter<Contact>() {
    // OR REPLACE means that when the new row collides with a stored row on a unique constraint,
    // the stored row is removed and the new one written, so inserting a Contact that conflicts
    // overwrites all of its columns instead of failing. The column names here are listed in the
    // same order as bind indices 1 to 19 below. Moving a column in this list without renumbering
    // the binds would store values in the wrong columns.
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `Contact` (`contactId`,`phoneBookId`,`ralvivelId`,`satistag`,`remoteName`,`remoteSurname`,`images`,`phone`,`lastCheck`,`dateNewRalvivel`,`localName`,`localImageUrl`,`accountTypes`,`normalizedName`,`hasRalvivel`,`localFirstName`,`localLastName`,`isMobile`,`hidden`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    // Parameter indexes are 1-based and follow the column list above. Nullable fields go through
    // an explicit null check so Kotlin null becomes SQL NULL. The non-null fields contactId,
    // phoneBookId, phone, lastCheck, dateNewRalvivel and hasRalvivel are bound directly without a
    // check.
    protected override fun bind(statement: SQLiteStatement, entity: Contact) {
      // contactId always goes to position 1. The delete adapter and both update adapters use this
      // same value as their key in the WHERE clause, so it is the field that ties a stored row to
      // later updates and deletes.
      statement.bindText(1, entity.contactId)
      statement.bindText(2, entity.phoneBookId)
      // A null ralvivelId is stored as NULL, not as an empty string. Lookups like "ralvivelId=?"
      // never match a NULL, so a contact without one can't be found by getContactByRalvivelId.
      val _tmpRalvivelId: String? = entity.ralvivelId
      if (_tmpRalvivelId == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, _tmpRalvivelId)
      }
      val _tmpSatistag: String? = entity.satistag
      if (_tmpSatistag == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpSatistag)
      }
      val _tmpRemoteName: String? = entity.remoteName
      if (_tmpRemoteName == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, _tmpRemoteName)
      }
      val _tmpRemoteSurname: String? = entity.remoteSurname
      if (_tmpRemoteSurname == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, _tmpRemoteSurname)
      }
      val _tmpRemoteImagesTypeConverter: RemoteImages? = entity.images
      // The converter decides how a RemoteImages value becomes text, and its return type allows
      // null. Whatever it returns is what the images column holds, with null stored as NULL. On
      // the read side the same text, or null for a NULL column, is handed to jsonToData.
      val _tmp: String? = __remoteImagesTypeConverter.nestedDataToString(_tmpRemoteImagesTypeConverter)
      if (_tmp == null) {
        statement.bindNull(7)
      } else {
        statement.bindText(7, _tmp)
      }
      // lastCheck and dateNewRalvivel are plain Longs and are always bound. getNewContacts
      // compares dateNewRalvivel with a caller-supplied Long, so both sides must use the same
      // unit.
      statement.bindText(8, entity.phone)
      statement.bindLong(9, entity.lastCheck)
      statement.bindLong(10, entity.dateNewRalvivel)
      val _tmpLocalName: String? = entity.localName
      if (_tmpLocalName == null) {
        statement.bindNull(11)
      } else {
        statement.bindText(11, _tmpLocalName)
      }
      val _tmpLocalImageUrl: String? = entity.localImageUrl
      if (_tmpLocalImageUrl == null) {
        statement.bindNull(12)
      } else {
        statement.bindText(12, _tmpLocalImageUrl)
      }
      val _tmpAccountTypes: String? = entity.accountTypes
      if (_tmpAccountTypes == null) {
        statement.bindNull(13)
      } else {
        statement.bindText(13, _tmpAccountTypes)
      }
      val _tmpNormalizedName: String? = entity.normalizedName
      if (_tmpNormalizedName == null) {
        statement.bindNull(14)
      } else {
        statement.bindText(14, _tmpNormalizedName)
      }
      // hasRalvivel is non-null and always stored as 1 or 0. The queries compare it with
      // hasRalvivel=1 and hasRalvivel=0, so this mapping must stay in step with those literals.
      val _tmp_1: Int = if (entity.hasRalvivel) 1 else 0
      statement.bindLong(15, _tmp_1.toLong())
      val _tmpLocalFirstName: String? = entity.localFirstName
      if (_tmpLocalFirstName == null) {
        statement.bindNull(16)
      } else {
        statement.bindText(16, _tmpLocalFirstName)
      }
      val _tmpLocalLastName: String? = entity.localLastName
      if (_tmpLocalLastName == null) {
        statement.bindNull(17)
      } else {
        statement.bindText(17, _tmpLocalLastName)
      }
      // isMobile has three states: true is stored as 1, false as 0 and null as NULL. The
      // suggestion and visible-mobile queries test isMobile=1, and NULL never equals 1, so a
      // contact whose isMobile is null is left out of those lists exactly as if it were false.
      val _tmpIsMobile: Boolean? = entity.isMobile
      val _tmp_2: Int?
      if (_tmpIsMobile == null) {
        _tmp_2 = null
      } else {
        _tmp_2 = if (_tmpIsMobile) 1 else 0
      }
      if (_tmp_2 == null) {
        statement.bindNull(18)
      } else {
        statement.bindLong(18, _tmp_2.toLong())
      }
      // hidden uses the same 1, 0, NULL mapping. The queries filter on hidden=0, which a NULL does
      // not satisfy. So a contact stored with hidden as null is left out of getSuggestionContacts,
      // getAllVisibleMobileContacts and searchAllVisibleMobileContacts, the same as one stored
      // with hidden as true.
      val _tmpHidden: Boolean? = entity.hidden
      val _tmp_3: Int?
      if (_tmpHidden == null) {
        _tmp_3 = null
      } else {
        _tmp_3 = if (_tmpHidden) 1 else 0
      }
      if (_tmp_3 == null) {
        statement.bindNull(19)
      } else {
        statement.bindLong(19, _tmp_3.toLong())
      }
    }
  }

  /**
   * Used only by delete. It matches on contactId alone, so every other field of the passed Contact
   * is ignored. An old copy with outdated names still deletes the stored row as long as its
   * contactId matches.
   */
  private val __deleteAdapterOfContact: EntityDeleteOrUpdateAdapter<Contact> = object :
      EntityDeleteOrUpdateAdapter<Contact>() {
    // When no row has the given contactId, the statement changes nothing and raises no error. The
    // caller gets no signal either way, because delete discards the count.
    protected override fun createQuery(): String = "DELETE FROM `Contact` WHERE `contactId` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: Contact) {
      statement.bindText(1, entity.contactId)
    }
  }

  /**
   * Used by updateWithResult and the single-object update. It rewrites all 19 columns of the row
   * whose contactId matches, taking every value from the passed Contact. A Contact holding null in
   * a nullable field therefore clears that column in the stored row. It does not leave the stored
   * value alone.
   */
  private val __updateAdapterOfContact: EntityDeleteOrUpdateAdapter<Contact> = object :
      EntityDeleteOrUpdateAdapter<Contact>() {
    // contactId appears both in SET and in WHERE, bound to the same value at positions 1 and 20,
    // so the key of the row never changes. OR REPLACE applies when the new values would collide
    // with a different row on a unique constraint: that other row is deleted and this update goes
    // through. A contactId with no stored row matches nothing and inserts nothing.
    protected override fun createQuery(): String =
        "UPDATE OR REPLACE `Contact` SET `contactId` = ?,`phoneBookId` = ?,`ralvivelId` = ?,`satistag` = ?,`remoteName` = ?,`remoteSurname` = ?,`images` = ?,`phone` = ?,`lastCheck` = ?,`dateNewRalvivel` = ?,`localName` = ?,`localImageUrl` = ?,`accountTypes` = ?,`normalizedName` = ?,`hasRalvivel` = ?,`localFirstName` = ?,`localLastName` = ?,`isMobile` = ?,`hidden` = ? WHERE `contactId` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: Contact) {
      // Positions 1 to 19 repeat the insert adapter's binds one for one, including the 1/0/NULL
      // encoding of booleans and the converter call for images. A change to how any field is
      // stored has to be copied into all three bind methods, or an update would write a different
      // encoding than an insert.
      statement.bindText(1, entity.contactId)
      statement.bindText(2, entity.phoneBookId)
      val _tmpRalvivelId: String? = entity.ralvivelId
      if (_tmpRalvivelId == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, _tmpRalvivelId)
      }
      val _tmpSatistag: String? = entity.satistag
      if (_tmpSatistag == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpSatistag)
      }
      val _tmpRemoteName: String? = entity.remoteName
      if (_tmpRemoteName == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, _tmpRemoteName)
      }
      val _tmpRemoteSurname: String? = entity.remoteSurname
      if (_tmpRemoteSurname == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, _tmpRemoteSurname)
      }
      val _tmpRemoteImagesTypeConverter: RemoteImages? = entity.images
      val _tmp: String? = __remoteImagesTypeConverter.nestedDataToString(_tmpRemoteImagesTypeConverter)
      if (_tmp == null) {
        statement.bindNull(7)
      } else {
        statement.bindText(7, _tmp)
      }
      statement.bindText(8, entity.phone)
      statement.bindLong(9, entity.lastCheck)
      statement.bindLong(10, entity.dateNewRalvivel)
      val _tmpLocalName: String? = entity.localName
      if (_tmpLocalName == null) {
        statement.bindNull(11)
      } else {
        statement.bindText(11, _tmpLocalName)
      }
      val _tmpLocalImageUrl: String? = entity.localImageUrl
      if (_tmpLocalImageUrl == null) {
        statement.bindNull(12)
      } else {
        statement.bindText(12, _tmpLocalImageUrl)
      }
      val _tmpAccountTypes: String? = entity.accountTypes
      if (_tmpAccountTypes == null) {
        statement.bindNull(13)
      } else {
        statement.bindText(13, _tmpAccountTypes)
      }
      val _tmpNormalizedName: String? = entity.normalizedName
      if (_tmpNormalizedName == null) {
        statement.bindNull(14)
      } else {
        statement.bindText(14, _tmpNormalizedName)
      }
      // hasRalvivel is written as 1 or 0 on update as well. Rows changed through this adapter
      // therefore keep matching exactly one of the hasRalvivel=1 and hasRalvivel=0 filters used by
      // the queries.
      val _tmp_1: Int = if (entity.hasRalvivel) 1 else 0
      statement.bindLong(15, _tmp_1.toLong())
      val _tmpLocalFirstName: String? = entity.localFirstName
      if (_tmpLocalFirstName == null) {
        statement.bindNull(16)
      } else {
        statement.bindText(16, _tmpLocalFirstName)
      }
      val _tmpLocalLastName: String? = entity.localLastName
      if (_tmpLocalLastName == null) {
        statement.bindNull(17)
      } else {
        statement.bindText(17, _tmpLocalLastName)
      }
      val _tmpIsMobile: Boolean? = entity.isMobile
      val _tmp_2: Int?
      if (_tmpIsMobile == null) {
        _tmp_2 = null
      } else {
        _tmp_2 = if (_tmpIsMobile) 1 else 0
      }
      if (_tmp_2 == null) {
        statement.bindNull(18)
      } else {
        statement.bindLong(18, _tmp_2.toLong())
      }
      val _tmpHidden: Boolean? = entity.hidden
      val _tmp_3: Int?
      if (_tmpHidden == null) {
        _tmp_3 = null
      } else {
        _tmp_3 = if (_tmpHidden) 1 else 0
      }
      if (_tmp_3 == null) {
        statement.bindNull(19)
      } else {
        statement.bindLong(19, _tmp_3.toLong())
      }
      // Position 20 is the WHERE parameter. It is bound from the same contactId as position 1. So
      // this adapter cannot move a row to a new key: the WHERE would look for the new value and
      // find no row, and the update would change nothing.
      statement.bindText(20, entity.contactId)
    }
  }

  /**
   * Same SET list and same binds as __updateAdapterOfContact; only the conflict clause differs. It
   * backs the array form of update. As a result, batch updates and single updates react
   * differently when the new values collide with another row on a unique constraint.
   */
  private val __updateAdapterOfContact_1: EntityDeleteOrUpdateAdapter<Contact> = object :
      EntityDeleteOrUpdateAdapter<Contact>() {
    // OR ABORT makes such a collision fail the statement with an error instead of deleting the
    // other row. Because the array update runs inside a transaction, the error propagates out of
    // performSuspending, and the earlier updates from the same array are rolled back with it.
    protected override fun createQuery(): String =
        "UPDATE OR ABORT `Contact` SET `contactId` = ?,`phoneBookId` = ?,`ralvivelId` = ?,`satistag` = ?,`remoteName` = ?,`remoteSurname` = ?,`images` = ?,`phone` = ?,`lastCheck` = ?,`dateNewRalvivel` = ?,`localName` = ?,`localImageUrl` = ?,`accountTypes` = ?,`normalizedName` = ?,`hasRalvivel` = ?,`localFirstName` = ?,`localLastName` = ?,`isMobile` = ?,`hidden` = ? WHERE `contactId` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: Contact) {
      statement.bindText(1, entity.contactId)
      statement.bindText(2, entity.phoneBookId)
      val _tmpRalvivelId: String? = entity.ralvivelId
      if (_tmpRalvivelId == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, _tmpRalvivelId)
      }
      val _tmpSatistag: String? = entity.satistag
      if (_tmpSatistag == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpSatistag)
      }
      val _tmpRemoteName: String? = entity.remoteName
      if (_tmpRemoteName == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, _tmpRemoteName)
      }
      val _tmpRemoteSurname: String? = entity.remoteSurname
      if (_tmpRemoteSurname == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, _tmpRemoteSurname)
      }
      val _tmpRemoteImagesTypeConverter: RemoteImages? = entity.images
      val _tmp: String? = __remoteImagesTypeConverter.nestedDataToString(_tmpRemoteImagesTypeConverter)
      if (_tmp == null) {
        statement.bindNull(7)
      } else {
        statement.bindText(7, _tmp)
      }
      statement.bindText(8, entity.phone)
      statement.bindLong(9, entity.lastCheck)
      statement.bindLong(10, entity.dateNewRalvivel)
      val _tmpLocalName: String? = entity.localName
      if (_tmpLocalName == null) {
        statement.bindNull(11)
      } else {
        statement.bindText(11, _tmpLocalName)
      }
      val _tmpLocalImageUrl: String? = entity.localImageUrl
      if (_tmpLocalImageUrl == null) {
        statement.bindNull(12)
      } else {
        statement.bindText(12, _tmpLocalImageUrl)
      }
      val _tmpAccountTypes: String? = entity.accountTypes
      if (_tmpAccountTypes == null) {
        statement.bindNull(13)
      } else {
        statement.bindText(13, _tmpAccountTypes)
      }
      val _tmpNormalizedName: String? = entity.normalizedName
      if (_tmpNormalizedName == null) {
        statement.bindNull(14)
      } else {
        statement.bindText(14, _tmpNormalizedName)
      }
      val _tmp_1: Int = if (entity.hasRalvivel) 1 else 0
      statement.bindLong(15, _tmp_1.toLong())
      val _tmpLocalFirstName: String? = entity.localFirstName
      if (_tmpLocalFirstName == null) {
        statement.bindNull(16)
      } else {
        statement.bindText(16, _tmpLocalFirstName)
      }
      val _tmpLocalLastName: String? = entity.localLastName
      if (_tmpLocalLastName == null) {
        statement.bindNull(17)
      } else {
        statement.bindText(17, _tmpLocalLastName)
      }
      val _tmpIsMobile: Boolean? = entity.isMobile
      val _tmp_2: Int?
      if (_tmpIsMobile == null) {
        _tmp_2 = null
      } else {
        _tmp_2 = if (_tmpIsMobile) 1 else 0
      }
      if (_tmp_2 == null) {
        statement.bindNull(18)
      } else {
        statement.bindLong(18, _tmp_2.toLong())
      }
      val _tmpHidden: Boolean? = entity.hidden
      val _tmp_3: Int?
      if (_tmpHidden == null) {
        _tmp_3 = null
      } else {
        _tmp_3 = if (_tmpHidden) 1 else 0
      }
      if (_tmp_3 == null) {
        statement.bindNull(19)
      } else {
        statement.bindLong(19, _tmp_3.toLong())
      }
      // Position 20 again binds contactId for the WHERE clause. Together with position 1, this
      // keeps the key unchanged. Each element of the array can only update the row that already
      // carries its own contactId.
      statement.bindText(20, entity.contactId)
    }
  }

  /**
   * Returns the row id that the insert adapter reads from the connection after running the INSERT
   * OR REPLACE. The flags false, true ask performSuspending for a writable connection and a
   * transaction, so the insert and the id lookup happen on the same connection.
   */
  public override suspend fun insertWithResult(obj: Contact): Long = performSuspending(__db, false, true) { _connection ->
    val _result: Long = __insertAdapterOfContact.insertAndReturnId(_connection, obj)
    _result
  }

  /**
   * Runs the same statement as insertWithResult without reading back an id. A Contact that
   * collides with a stored row on a unique constraint replaces that row, so this call also works
   * as an overwrite of all 19 columns.
   */
  public override suspend fun insert(obj: Contact): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfContact.insert(_connection, obj)
  }

  /**
   * Inserts the elements one after another with the same INSERT OR REPLACE statement, all inside
   * one transaction. If two elements collide with each other on a unique constraint, the one later
   * in the array is the one that remains. An exception on any element rolls back the whole batch,
   * and an empty array writes nothing.
   */
  public override suspend fun insert(obj: Array<out Contact>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfContact.insert(_connection, obj)
  }

  /**
   * Removes the row whose contactId equals obj.contactId, inside a write transaction. The number
   * of deleted rows that handle returns is discarded, so a caller cannot tell whether a row
   * existed. deleteById has the same effect given only the id.
   */
  public override suspend fun delete(obj: Contact): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfContact.handle(_connection, obj)
  }

  /**
   * Uses the OR REPLACE update adapter, so a collision on a unique constraint removes the other
   * row rather than failing. This is unlike the array update, which aborts in that case.
   */
  public override suspend fun updateWithResult(obj: Contact): Int = performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    // _result starts at 0 and adds the count that handle reports, so the method returns the number
    // of rows this UPDATE changed. For example, it returns 1 when one stored row has obj.contactId
    // and 0 when none does, which lets a caller notice that the contact was never stored.
    _result += __updateAdapterOfContact.handle(_connection, obj)
    _result
  }

  /**
   * Same body as updateWithResult: same adapter, same OR REPLACE policy and same returned count.
   * Changing one without the other would make the two entry points behave differently for the same
   * Contact.
   */
  public override suspend fun update(obj: Contact): Int = performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    _result += __updateAdapterOfContact.handle(_connection, obj)
    _result
  }

  /**
   * Batch form, backed by the OR ABORT adapter. The per-row counts from handleMultiple are
   * dropped, so elements with no stored row are skipped without notice. Only a constraint
   * collision is reported, as an exception that rolls back every update in the array.
   */
  public override suspend fun update(obj: Array<out Contact>): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfContact_1.handleMultiple(_connection, obj)
  }

  /**
   * Returns every stored contact, including hidden ones and those without the hasRalvivel flag, as
   * a new list. An empty table gives an empty list, never null.
   */
  public override suspend fun getContacts(): List<Contact> {
    // Ascending order on normalizedName puts rows whose normalizedName is NULL first, because
    // SQLite sorts NULL before any text. Rows with equal names come back in no defined order
    // relative to each other.
    val _sql: String = "SELECT * FROM Contact ORDER BY normalizedName ASC "
    // The flags true, false ask for a read-only connection with no transaction. The statement is
    // prepared, stepped and closed inside the block, so nothing from it is used after the call
    // returns.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The finally closes the prepared statement whether building the list succeeds or throws,
      // for example when getColumnIndexOrThrow cannot find a column or the converter throws on bad
      // text.
      try {
        // Column positions are looked up by name once, before stepping, instead of being assumed
        // from the order of SELECT *. A renamed or missing column makes this throw before any row
        // is read, rather than mapping values into the wrong fields.
        val _columnIndexOfContactId: Int = getColumnIndexOrThrow(_stmt, "contactId")
        val _columnIndexOfPhoneBookId: Int = getColumnIndexOrThrow(_stmt, "phoneBookId")
        val _columnIndexOfRalvivelId: Int = getColumnIndexOrThrow(_stmt, "ralvivelId")
        val _columnIndexOfSatistag: Int = getColumnIndexOrThrow(_stmt, "satistag")
        val _columnIndexOfRemoteName: Int = getColumnIndexOrThrow(_stmt, "remoteName")
        val _columnIndexOfRemoteSurname: Int = getColumnIndexOrThrow(_stmt, "remoteSurname")
        val _columnIndexOfImages: Int = getColumnIndexOrThrow(_stmt, "images")
        val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
        val _columnIndexOfLastCheck: Int = getColumnIndexOrThrow(_stmt, "lastCheck")
        val _columnIndexOfDateNewRalvivel: Int = getColumnIndexOrThrow(_stmt, "dateNewRalvivel")
        val _columnIndexOfLocalName: Int = getColumnIndexOrThrow(_stmt, "localName")
        val _columnIndexOfLocalImageUrl: Int = getColumnIndexOrThrow(_stmt, "localImageUrl")
        val _columnIndexOfAccountTypes: Int = getColumnIndexOrThrow(_stmt, "accountTypes")
        val _columnIndexOfNormalizedName: Int = getColumnIndexOrThrow(_stmt, "normalizedName")
        val _columnIndexOfHasRalvivel: Int = getColumnIndexOrThrow(_stmt, "hasRalvivel")
        val _columnIndexOfLocalFirstName: Int = getColumnIndexOrThrow(_stmt, "localFirstName")
        val _columnIndexOfLocalLastName: Int = getColumnIndexOrThrow(_stmt, "localLastName")
        val _columnIndexOfIsMobile: Int = getColumnIndexOrThrow(_stmt, "isMobile")
        val _columnIndexOfHidden: Int = getColumnIndexOrThrow(_stmt, "hidden")
        // Filled in the order the rows arrive, which is the ORDER BY above. The list is mutable
        // while being built and is returned as List<Contact>.
        val _result: MutableList<Contact> = mutableListOf()
        // step returns true while a row is available and false once the result is used up. The
        // loop therefore runs once per row, and not at all on an empty table.
        while (_stmt.step()) {
          val _tmpContactId: String
          // contactId, phoneBookId and phone are read with getText and no isNull check. This
          // relies on the write side, which always binds these three with bindText and never with
          // bindNull.
          _tmpContactId = _stmt.getText(_columnIndexOfContactId)
          val _tmpPhoneBookId: String
          _tmpPhoneBookId = _stmt.getText(_columnIndexOfPhoneBookId)
          // Nullable text columns are checked with isNull before reading. A SQL NULL therefore
          // comes back as Kotlin null instead of being read as text, mirroring the bindNull calls
          // on the write side.
          val _tmpRalvivelId: String?
          if (_stmt.isNull(_columnIndexOfRalvivelId)) {
            _tmpRalvivelId = null
          } else {
            _tmpRalvivelId = _stmt.getText(_columnIndexOfRalvivelId)
          }
          val _tmpSatistag: String?
          if (_stmt.isNull(_columnIndexOfSatistag)) {
            _tmpSatistag = null
          } else {
            _tmpSatistag = _stmt.getText(_columnIndexOfSatistag)
          }
          val _tmpRemoteName: String?
          if (_stmt.isNull(_columnIndexOfRemoteName)) {
            _tmpRemoteName = null
          } else {
            _tmpRemoteName = _stmt.getText(_columnIndexOfRemoteName)
          }
          val _tmpRemoteSurname: String?
          if (_stmt.isNull(_columnIndexOfRemoteSurname)) {
            _tmpRemoteSurname = null
          } else {
            _tmpRemoteSurname = _stmt.getText(_columnIndexOfRemoteSurname)
          }
          val _tmpImages: String?
          if (_stmt.isNull(_columnIndexOfImages)) {
            _tmpImages = null
          } else {
            _tmpImages = _stmt.getText(_columnIndexOfImages)
          }
          // jsonToData receives the column text, or null when the column was NULL. The
          // RemoteImages it returns goes straight into the Contact, so both the null case and the
          // text format are handled entirely by the converter.
          val _tmpRemoteImagesTypeConverter: RemoteImages? = __remoteImagesTypeConverter.jsonToData(_tmpImages)
          val _tmpPhone: String
          _tmpPhone = _stmt.getText(_columnIndexOfPhone)
          // lastCheck and dateNewRalvivel are read as raw Longs, unchanged from what was bound.
          val _tmpLastCheck: Long
          _tmpLastCheck = _stmt.getLong(_columnIndexOfLastCheck)
          val _tmpDateNewRalvivel: Long
          _tmpDateNewRalvivel = _stmt.getLong(_columnIndexOfDateNewRalvivel)
          val _tmpLocalName: String?
          if (_stmt.isNull(_columnIndexOfLocalName)) {
            _tmpLocalName = null
          } else {
            _tmpLocalName = _stmt.getText(_columnIndexOfLocalName)
          }
          val _tmpLocalImageUrl: String?
          if (_stmt.isNull(_columnIndexOfLocalImageUrl)) {
            _tmpLocalImageUrl = null
          } else {
            _tmpLocalImageUrl = _stmt.getText(_columnIndexOfLocalImageUrl)
          }
          val _tmpAccountTypes: String?
          if (_stmt.isNull(_columnIndexOfAccountTypes)) {
            _tmpAccountTypes = null
          } else {
            _tmpAccountTypes = _stmt.getText(_columnIndexOfAccountTypes)
          }
          val _tmpNormalizedName: String?
          if (_stmt.isNull(_columnIndexOfNormalizedName)) {
            _tmpNormalizedName = null
          } else {
            _tmpNormalizedName = _stmt.getText(_columnIndexOfNormalizedName)
          }
          // hasRalvivel is read without an isNull check and mapped with != 0, so 1 gives true and
          // 0 gives false. Any other nonzero integer would also read as true, although the queries
          // testing hasRalvivel=1 would not select that row.
          val _tmpHasRalvivel: Boolean
          val _tmp: Int
          // getLong returns the stored integer and toInt narrows it. For the values 0 and 1 that
          // this class writes, the narrowing changes nothing.
          _tmp = _stmt.getLong(_columnIndexOfHasRalvivel).toInt()
          _tmpHasRalvivel = _tmp != 0
          val _tmpLocalFirstName: String?
          if (_stmt.isNull(_columnIndexOfLocalFirstName)) {
            _tmpLocalFirstName = null
          } else {
            _tmpLocalFirstName = _stmt.getText(_columnIndexOfLocalFirstName)
          }
          val _tmpLocalLastName: String?
          if (_stmt.isNull(_columnIndexOfLocalLastName)) {
            _tmpLocalLastName = null
          } else {
            _tmpLocalLastName = _stmt.getText(_columnIndexOfLocalLastName)
          }
          val _tmpIsMobile: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfIsMobile)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfIsMobile).toInt()
          }
          // let runs only when the value is non-null, which keeps the three states apart: NULL
          // gives null, 0 gives false, 1 gives true. A plain comparison would not work here: in
          // Kotlin, null != 0 is true, so a NULL column would come back as true.
          _tmpIsMobile = _tmp_1?.let { it != 0 }
          val _tmpHidden: Boolean?
          val _tmp_2: Int?
          if (_stmt.isNull(_columnIndexOfHidden)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfHidden).toInt()
          }
          // Same three-way mapping for hidden. A row written with hidden as null reads back as
          // null, not false. A round trip through insert and getContacts therefore keeps all three
          // states.
          _tmpHidden = _tmp_2?.let { it != 0 }
          // Arguments are passed by position, in the same order as the insert column list, from
          // contactId through hidden. Adding a field to Contact means adding it here and in every
          // other query that builds a Contact, as well as to the adapters' SQL and binds.
          _result.add(Contact(_tmpContactId,_tmpPhoneBookId,_tmpRalvivelId,_tmpSatistag,_tmpRemoteName,_tmpRemoteSurname,_tmpRemoteImagesTypeConverter,_tmpPhone,_tmpLastCheck,_tmpDateNewRalvivel,_tmpLocalName,_tmpLocalImageUrl,_tmpAccountTypes,_tmpNormalizedName,_tmpHasRalvivel,_tmpLocalFirstName,_tmpLocalLastName,_tmpIsMobile,_tmpHidden))
        }
        // The block's last expression becomes the value returned by performSuspending, and so by
        // the method.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Looks up one contact by its exact contactId. Returns null when no row has that id.
   */
  public override suspend fun getContactById(id: String): Contact? {
    val _sql: String = "SELECT * FROM Contact WHERE contactId=? "
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The id is bound as text to the single placeholder and compared with =, so no wildcard
        // handling applies. An id containing % or _ matches only rows holding exactly that text.
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfContactId: Int = getColumnIndexOrThrow(_stmt, "contactId")
        val _columnIndexOfPhoneBookId: Int = getColumnIndexOrThrow(_stmt, "phoneBookId")
        val _columnIndexOfRalvivelId: Int = getColumnIndexOrThrow(_stmt, "ralvivelId")
        val _columnIndexOfSatistag: Int = getColumnIndexOrThrow(_stmt, "satistag")
        val _columnIndexOfRemoteName: Int = getColumnIndexOrThrow(_stmt, "remoteName")
        val _columnIndexOfRemoteSurname: Int = getColumnIndexOrThrow(_stmt, "remoteSurname")
        val _columnIndexOfImages: Int = getColumnIndexOrThrow(_stmt, "images")
        val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
        val _columnIndexOfLastCheck: Int = getColumnIndexOrThrow(_stmt, "lastCheck")
        val _columnIndexOfDateNewRalvivel: Int = getColumnIndexOrThrow(_stmt, "dateNewRalvivel")
        val _columnIndexOfLocalName: Int = getColumnIndexOrThrow(_stmt, "localName")
        val _columnIndexOfLocalImageUrl: Int = getColumnIndexOrThrow(_stmt, "localImageUrl")
        val _columnIndexOfAccountTypes: Int = getColumnIndexOrThrow(_stmt, "accountTypes")
        val _columnIndexOfNormalizedName: Int = getColumnIndexOrThrow(_stmt, "normalizedName")
        val _columnIndexOfHasRalvivel: Int = getColumnIndexOrThrow(_stmt, "hasRalvivel")
        val _columnIndexOfLocalFirstName: Int = getColumnIndexOrThrow(_stmt, "localFirstName")
        val _columnIndexOfLocalLastName: Int = getColumnIndexOrThrow(_stmt, "localLastName")
        val _columnIndexOfIsMobile: Int = getColumnIndexOrThrow(_stmt, "isMobile")
        val _columnIndexOfHidden: Int = getColumnIndexOrThrow(_stmt, "hidden")
        // Only the first row is read: step is called once, and if it returns false the result is
        // null. Any further rows are never visited.
        val _result: Contact?
        if (_stmt.step()) {
          val _tmpContactId: String
          _tmpContactId = _stmt.getText(_columnIndexOfContactId)
          val _tmpPhoneBookId: String
          _tmpPhoneBookId = _stmt.getText(_columnIndexOfPhoneBookId)
          val _tmpRalvivelId: String?
          if (_stmt.isNull(_columnIndexOfRalvivelId)) {
            _tmpRalvivelId = null
          } else {
            _tmpRalvivelId = _stmt.getText(_columnIndexOfRalvivelId)
          }
          val _tmpSatistag: String?
          if (_stmt.isNull(_columnIndexOfSatistag)) {
            _tmpSatistag = null
          } else {
            _tmpSatistag = _stmt.getText(_columnIndexOfSatistag)
          }
          val _tmpRemoteName: String?
          if (_stmt.isNull(_columnIndexOfRemoteName)) {
            _tmpRemoteName = null
          } else {
            _tmpRemoteName = _stmt.getText(_columnIndexOfRemoteName)
          }
          val _tmpRemoteSurname: String?
          if (_stmt.isNull(_columnIndexOfRemoteSurname)) {
            _tmpRemoteSurname = null
          } else {
            _tmpRemoteSurname = _stmt.getText(_columnIndexOfRemoteSurname)
          }
          val _tmpImages: String?
          if (_stmt.isNull(_columnIndexOfImages)) {
            _tmpImages = null
          } else {
            _tmpImages = _stmt.getText(_columnIndexOfImages)
          }
          val _tmpRemoteImagesTypeConverter: RemoteImages? = __remoteImagesTypeConverter.jsonToData(_tmpImages)
          val _tmpPhone: String
          _tmpPhone = _stmt.getText(_columnIndexOfPhone)
          val _tmpLastCheck: Long
          _tmpLastCheck = _stmt.getLong(_columnIndexOfLastCheck)
          val _tmpDateNewRalvivel: Long
          _tmpDateNewRalvivel = _stmt.getLong(_columnIndexOfDateNewRalvivel)
          val _tmpLocalName: String?
          if (_stmt.isNull(_columnIndexOfLocalName)) {
            _tmpLocalName = null
          } else {
            _tmpLocalName = _stmt.getText(_columnIndexOfLocalName)
          }
          val _tmpLocalImageUrl: String?
          if (_stmt.isNull(_columnIndexOfLocalImageUrl)) {
            _tmpLocalImageUrl = null
          } else {
            _tmpLocalImageUrl = _stmt.getText(_columnIndexOfLocalImageUrl)
          }
          val _tmpAccountTypes: String?
          if (_stmt.isNull(_columnIndexOfAccountTypes)) {
            _tmpAccountTypes = null
          } else {
            _tmpAccountTypes = _stmt.getText(_columnIndexOfAccountTypes)
          }
          val _tmpNormalizedName: String?
          if (_stmt.isNull(_columnIndexOfNormalizedName)) {
            _tmpNormalizedName = null
          } else {
            _tmpNormalizedName = _stmt.getText(_columnIndexOfNormalizedName)
          }
          val _tmpHasRalvivel: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfHasRalvivel).toInt()
          _tmpHasRalvivel = _tmp != 0
          val _tmpLocalFirstName: String?
          if (_stmt.isNull(_columnIndexOfLocalFirstName)) {
            _tmpLocalFirstName = null
          } else {
            _tmpLocalFirstName = _stmt.getText(_columnIndexOfLocalFirstName)
          }
          val _tmpLocalLastName: String?
          if (_stmt.isNull(_columnIndexOfLocalLastName)) {
            _tmpLocalLastName = null
          } else {
            _tmpLocalLastName = _stmt.getText(_columnIndexOfLocalLastName)
          }
          val _tmpIsMobile: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfIsMobile)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfIsMobile).toInt()
          }
          _tmpIsMobile = _tmp_1?.let { it != 0 }
          val _tmpHidden: Boolean?
          val _tmp_2: Int?
          if (_stmt.isNull(_columnIndexOfHidden)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfHidden).toInt()
          }
          _tmpHidden = _tmp_2?.let { it != 0 }
          // Builds the Contact from that first row, with the same constructor order as in
          // getContacts.
          _result = Contact(_tmpContactId,_tmpPhoneBookId,_tmpRalvivelId,_tmpSatistag,_tmpRemoteName,_tmpRemoteSurname,_tmpRemoteImagesTypeConverter,_tmpPhone,_tmpLastCheck,_tmpDateNewRalvivel,_tmpLocalName,_tmpLocalImageUrl,_tmpAccountTypes,_tmpNormalizedName,_tmpHasRalvivel,_tmpLocalFirstName,_tmpLocalLastName,_tmpIsMobile,_tmpHidden)
        } else {
          _result = null
        }
        // Either the single Contact or null. A missing id is not treated as an error.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Lookup by ralvivelId. Rows where ralvivelId is NULL can never match, because "= ?" is not true
   * for NULL.
   */
  public override suspend fun getContactByRalvivelId(id: String): Contact? {
    // There is no ORDER BY. If more than one contact shares a ralvivelId, which one is returned is
    // not defined by this query.
    val _sql: String = "SELECT * FROM Contact WHERE ralvivelId=? "
    // Read-only connection and no transaction, like the other lookups. The row-building code below
    // matches getContactById's, so a column change must be applied in both places.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // id is a non-null String, so this method cannot be asked for NULL. A contact stored with
        // a null ralvivelId can only be reached through other reads, such as getContactById,
        // getContactByPhone or getContacts.
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfContactId: Int = getColumnIndexOrThrow(_stmt, "contactId")
        val _columnIndexOfPhoneBookId: Int = getColumnIndexOrThrow(_stmt, "phoneBookId")
        val _columnIndexOfRalvivelId: Int = getColumnIndexOrThrow(_stmt, "ralvivelId")
        val _columnIndexOfSatistag: Int = getColumnIndexOrThrow(_stmt, "satistag")
        val _columnIndexOfRemoteName: Int = getColumnIndexOrThrow(_stmt, "remoteName")
        val _columnIndexOfRemoteSurname: Int = getColumnIndexOrThrow(_stmt, "remoteSurname")
        val _columnIndexOfImages: Int = getColumnIndexOrThrow(_stmt, "images")
        val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
        val _columnIndexOfLastCheck: Int = getColumnIndexOrThrow(_stmt, "lastCheck")
        val _columnIndexOfDateNewRalvivel: Int = getColumnIndexOrThrow(_stmt, "dateNewRalvivel")
        val _columnIndexOfLocalName: Int = getColumnIndexOrThrow(_stmt, "localName")
        val _columnIndexOfLocalImageUrl: Int = getColumnIndexOrThrow(_stmt, "localImageUrl")
        val _columnIndexOfAccountTypes: Int = getColumnIndexOrThrow(_stmt, "accountTypes")
        val _columnIndexOfNormalizedName: Int = getColumnIndexOrThrow(_stmt, "normalizedName")
        val _columnIndexOfHasRalvivel: Int = getColumnIndexOrThrow(_stmt, "hasRalvivel")
        val _columnIndexOfLocalFirstName: Int = getColumnIndexOrThrow(_stmt, "localFirstName")
        val _columnIndexOfLocalLastName: Int = getColumnIndexOrThrow(_stmt, "localLastName")
        val _columnIndexOfIsMobile: Int = getColumnIndexOrThrow(_stmt, "isMobile")
        val _columnIndexOfHidden: Int = getColumnIndexOrThrow(_stmt, "hidden")
        // Like getContactById, only the first row is taken, and when nothing matches the method
        // returns null rather than throwing.
        val _result: Contact?
        if (_stmt.step()) {
          val _tmpContactId: String
          _tmpContactId = _stmt.getText(_columnIndexOfContactId)
          val _tmpPhoneBookId: String
          _tmpPhoneBookId = _stmt.getText(_columnIndexOfPhoneBookId)
          val _tmpRalvivelId: String?
          if (_stmt.isNull(_columnIndexOfRalvivelId)) {
            _tmpRalvivelId = null
          } else {
            _tmpRalvivelId = _stmt.getText(_columnIndexOfRalvivelId)
          }
          val _tmpSatistag: String?
          if (_stmt.isNull(_columnIndexOfSatistag)) {
            _tmpSatistag = null
          } else {
            _tmpSatistag = _stmt.getText(_columnIndexOfSatistag)
          }
          val _tmpRemoteName: String?
          if (_stmt.isNull(_columnIndexOfRemoteName)) {
            _tmpRemoteName = null
          } else {
            _tmpRemoteName = _stmt.getText(_columnIndexOfRemoteName)
          }
          val _tmpRemoteSurname: String?
          if (_stmt.isNull(_columnIndexOfRemoteSurname)) {
            _tmpRemoteSurname = null
          } else {
            _tmpRemoteSurname = _stmt.getText(_columnIndexOfRemoteSurname)
          }
          val _tmpImages: String?
          if (_stmt.isNull(_columnIndexOfImages)) {
            _tmpImages = null
          } else {
            _tmpImages = _stmt.getText(_columnIndexOfImages)
          }
          val _tmpRemoteImagesTypeConverter: RemoteImages? = __remoteImagesTypeConverter.jsonToData(_tmpImages)
          val _tmpPhone: String
          _tmpPhone = _stmt.getText(_columnIndexOfPhone)
          val _tmpLastCheck: Long
          _tmpLastCheck = _stmt.getLong(_columnIndexOfLastCheck)
          val _tmpDateNewRalvivel: Long
          _tmpDateNewRalvivel = _stmt.getLong(_columnIndexOfDateNewRalvivel)
          val _tmpLocalName: String?
          if (_stmt.isNull(_columnIndexOfLocalName)) {
            _tmpLocalName = null
          } else {
            _tmpLocalName = _stmt.getText(_columnIndexOfLocalName)
          }
          val _tmpLocalImageUrl: String?
          if (_stmt.isNull(_columnIndexOfLocalImageUrl)) {
            _tmpLocalImageUrl = null
          } else {
            _tmpLocalImageUrl = _stmt.getText(_columnIndexOfLocalImageUrl)
          }
          val _tmpAccountTypes: String?
          if (_stmt.isNull(_columnIndexOfAccountTypes)) {
            _tmpAccountTypes = null
          } else {
            _tmpAccountTypes = _stmt.getText(_columnIndexOfAccountTypes)
          }
          val _tmpNormalizedName: String?
          if (_stmt.isNull(_columnIndexOfNormalizedName)) {
            _tmpNormalizedName = null
          } else {
            _tmpNormalizedName = _stmt.getText(_columnIndexOfNormalizedName)
          }
          val _tmpHasRalvivel: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfHasRalvivel).toInt()
          _tmpHasRalvivel = _tmp != 0
          val _tmpLocalFirstName: String?
          if (_stmt.isNull(_columnIndexOfLocalFirstName)) {
            _tmpLocalFirstName = null
          } else {
            _tmpLocalFirstName = _stmt.getText(_columnIndexOfLocalFirstName)
          }
          val _tmpLocalLastName: String?
          if (_stmt.isNull(_columnIndexOfLocalLastName)) {
            _tmpLocalLastName = null
          } else {
            _tmpLocalLastName = _stmt.getText(_columnIndexOfLocalLastName)
          }
          val _tmpIsMobile: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfIsMobile)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfIsMobile).toInt()
          }
          _tmpIsMobile = _tmp_1?.let { it != 0 }
          val _tmpHidden: Boolean?
          val _tmp_2: Int?
          if (_stmt.isNull(_columnIndexOfHidden)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfHidden).toInt()
          }
          _tmpHidden = _tmp_2?.let { it != 0 }
          _result = Contact(_tmpContactId,_tmpPhoneBookId,_tmpRalvivelId,_tmpSatistag,_tmpRemoteName,_tmpRemoteSurname,_tmpRemoteImagesTypeConverter,_tmpPhone,_tmpLastCheck,_tmpDateNewRalvivel,_tmpLocalName,_tmpLocalImageUrl,_tmpAccountTypes,_tmpNormalizedName,_tmpHasRalvivel,_tmpLocalFirstName,_tmpLocalLastName,_tmpIsMobile,_tmpHidden)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Exact text comparison on phone. No normalisation happens here, so "600 111 222" and
   * "600111222" are different values, and only the form actually stored will match.
   */
  public override suspend fun getContactByPhone(phone: String): Contact? {
    // Like the ralvivelId lookup, there is no ORDER BY. With duplicate phones any one of them may
    // come back.
    val _sql: String = "SELECT * FROM Contact WHERE phone=? "
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The phone is bound as text to the single placeholder. A phone containing % is still
        // compared literally, because the operator is = and not LIKE.
        _stmt.bindText(_argIndex, phone)
        val _columnIndexOfContactId: Int = getColumnIndexOrThrow(_stmt, "contactId")
        val _columnIndexOfPhoneBookId: Int = getColumnIndexOrThrow(_stmt, "phoneBookId")
        val _columnIndexOfRalvivelId: Int = getColumnIndexOrThrow(_stmt, "ralvivelId")
        val _columnIndexOfSatistag: Int = getColumnIndexOrThrow(_stmt, "satistag")
        val _columnIndexOfRemoteName: Int = getColumnIndexOrThrow(_stmt, "remoteName")
        val _columnIndexOfRemoteSurname: Int = getColumnIndexOrThrow(_stmt, "remoteSurname")
        val _columnIndexOfImages: Int = getColumnIndexOrThrow(_stmt, "images")
        val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
        val _columnIndexOfLastCheck: Int = getColumnIndexOrThrow(_stmt, "lastCheck")
        val _columnIndexOfDateNewRalvivel: Int = getColumnIndexOrThrow(_stmt, "dateNewRalvivel")
        val _columnIndexOfLocalName: Int = getColumnIndexOrThrow(_stmt, "localName")
        val _columnIndexOfLocalImageUrl: Int = getColumnIndexOrThrow(_stmt, "localImageUrl")
        val _columnIndexOfAccountTypes: Int = getColumnIndexOrThrow(_stmt, "accountTypes")
        val _columnIndexOfNormalizedName: Int = getColumnIndexOrThrow(_stmt, "normalizedName")
        val _columnIndexOfHasRalvivel: Int = getColumnIndexOrThrow(_stmt, "hasRalvivel")
        val _columnIndexOfLocalFirstName: Int = getColumnIndexOrThrow(_stmt, "localFirstName")
        val _columnIndexOfLocalLastName: Int = getColumnIndexOrThrow(_stmt, "localLastName")
        val _columnIndexOfIsMobile: Int = getColumnIndexOrThrow(_stmt, "isMobile")
        val _columnIndexOfHidden: Int = getColumnIndexOrThrow(_stmt, "hidden")
        val _result: Contact?
        if (_stmt.step()) {
          val _tmpContactId: String
          _tmpContactId = _stmt.getText(_columnIndexOfContactId)
          val _tmpPhoneBookId: String
          _tmpPhoneBookId = _stmt.getText(_columnIndexOfPhoneBookId)
          val _tmpRalvivelId: String?
          if (_stmt.isNull(_columnIndexOfRalvivelId)) {
            _tmpRalvivelId = null
          } else {
            _tmpRalvivelId = _stmt.getText(_columnIndexOfRalvivelId)
          }
          val _tmpSatistag: String?
          if (_stmt.isNull(_columnIndexOfSatistag)) {
            _tmpSatistag = null
          } else {
            _tmpSatistag = _stmt.getText(_columnIndexOfSatistag)
          }
          val _tmpRemoteName: String?
          if (_stmt.isNull(_columnIndexOfRemoteName)) {
            _tmpRemoteName = null
          } else {
            _tmpRemoteName = _stmt.getText(_columnIndexOfRemoteName)
          }
          val _tmpRemoteSurname: String?
          if (_stmt.isNull(_columnIndexOfRemoteSurname)) {
            _tmpRemoteSurname = null
          } else {
            _tmpRemoteSurname = _stmt.getText(_columnIndexOfRemoteSurname)
          }
          val _tmpImages: String?
          if (_stmt.isNull(_columnIndexOfImages)) {
            _tmpImages = null
          } else {
            _tmpImages = _stmt.getText(_columnIndexOfImages)
          }
          val _tmpRemoteImagesTypeConverter: RemoteImages? = __remoteImagesTypeConverter.jsonToData(_tmpImages)
          val _tmpPhone: String
          _tmpPhone = _stmt.getText(_columnIndexOfPhone)
          val _tmpLastCheck: Long
          _tmpLastCheck = _stmt.getLong(_columnIndexOfLastCheck)
          val _tmpDateNewRalvivel: Long
          _tmpDateNewRalvivel = _stmt.getLong(_columnIndexOfDateNewRalvivel)
          val _tmpLocalName: String?
          if (_stmt.isNull(_columnIndexOfLocalName)) {
            _tmpLocalName = null
          } else {
            _tmpLocalName = _stmt.getText(_columnIndexOfLocalName)
          }
          val _tmpLocalImageUrl: String?
          if (_stmt.isNull(_columnIndexOfLocalImageUrl)) {
            _tmpLocalImageUrl = null
          } else {
            _tmpLocalImageUrl = _stmt.getText(_columnIndexOfLocalImageUrl)
          }
          val _tmpAccountTypes: String?
          if (_stmt.isNull(_columnIndexOfAccountTypes)) {
            _tmpAccountTypes = null
          } else {
            _tmpAccountTypes = _stmt.getText(_columnIndexOfAccountTypes)
          }
          val _tmpNormalizedName: String?
          if (_stmt.isNull(_columnIndexOfNormalizedName)) {
            _tmpNormalizedName = null
          } else {
            _tmpNormalizedName = _stmt.getText(_columnIndexOfNormalizedName)
          }
          val _tmpHasRalvivel: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfHasRalvivel).toInt()
          _tmpHasRalvivel = _tmp != 0
          val _tmpLocalFirstName: String?
          if (_stmt.isNull(_columnIndexOfLocalFirstName)) {
            _tmpLocalFirstName = null
          } else {
            _tmpLocalFirstName = _stmt.getText(_columnIndexOfLocalFirstName)
          }
          val _tmpLocalLastName: String?
          if (_stmt.isNull(_columnIndexOfLocalLastName)) {
            _tmpLocalLastName = null
          } else {
            _tmpLocalLastName = _stmt.getText(_columnIndexOfLocalLastName)
          }
          val _tmpIsMobile: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfIsMobile)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfIsMobile).toInt()
          }
          _tmpIsMobile = _tmp_1?.let { it != 0 }
          val _tmpHidden: Boolean?
          val _tmp_2: Int?
          if (_stmt.isNull(_columnIndexOfHidden)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfHidden).toInt()
          }
          _tmpHidden = _tmp_2?.let { it != 0 }
          _result = Contact(_tmpContactId,_tmpPhoneBookId,_tmpRalvivelId,_tmpSatistag,_tmpRemoteName,_tmpRemoteSurname,_tmpRemoteImagesTypeConverter,_tmpPhone,_tmpLastCheck,_tmpDateNewRalvivel,_tmpLocalName,_tmpLocalImageUrl,_tmpAccountTypes,_tmpNormalizedName,_tmpHasRalvivel,_tmpLocalFirstName,_tmpLocalLastName,_tmpIsMobile,_tmpHidden)
        } else {
          _result = null
        }
        // null when no stored phone equals the argument exactly.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the contacts whose phone equals any of the given strings. The SQL text is built on
   * each call because the number of placeholders depends on phones.size.
   */
  public override suspend fun getContactsWithMatchingPhone(phones: List<String>): List<Contact> {
    val _stringBuilder: StringBuilder = StringBuilder()
    // DISTINCT removes a row only when it equals another row in every column. Listing the same
    // phone twice in phones does not duplicate results anyway, because IN tests membership: ["1",
    // "1"] returns each matching row once.
    _stringBuilder.append("SELECT DISTINCT * FROM Contact WHERE phone IN (")
    val _inputSize: Int = phones.size
    // appendPlaceholders writes one ? per element, separated by commas: for three phones the text
    // becomes IN (?,?,?). With an empty list nothing is appended, SQLite evaluates phone IN () as
    // false, and the result is empty. A list longer than SQLite's limit on host parameters makes
    // prepare fail.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") ")
    val _sql: String = _stringBuilder.toString()
    // There is no ORDER BY here, unlike most queries in this class, so the list comes back in
    // whatever order SQLite produces. Callers must not rely on it.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Binds in list order starting at index 1, matching the placeholders just written. The
        // number of bound values therefore always equals _inputSize.
        for (_item: String in phones) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        val _columnIndexOfContactId: Int = getColumnIndexOrThrow(_stmt, "contactId")
        val _columnIndexOfPhoneBookId: Int = getColumnIndexOrThrow(_stmt, "phoneBookId")
        val _columnIndexOfRalvivelId: Int = getColumnIndexOrThrow(_stmt, "ralvivelId")
        val _columnIndexOfSatistag: Int = getColumnIndexOrThrow(_stmt, "satistag")
        val _columnIndexOfRemoteName: Int = getColumnIndexOrThrow(_stmt, "remoteName")
        val _columnIndexOfRemoteSurname: Int = getColumnIndexOrThrow(_stmt, "remoteSurname")
        val _columnIndexOfImages: Int = getColumnIndexOrThrow(_stmt, "images")
        val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
        val _columnIndexOfLastCheck: Int = getColumnIndexOrThrow(_stmt, "lastCheck")
        val _columnIndexOfDateNewRalvivel: Int = getColumnIndexOrThrow(_stmt, "dateNewRalvivel")
        val _columnIndexOfLocalName: Int = getColumnIndexOrThrow(_stmt, "localName")
        val _columnIndexOfLocalImageUrl: Int = getColumnIndexOrThrow(_stmt, "localImageUrl")
        val _columnIndexOfAccountTypes: Int = getColumnIndexOrThrow(_stmt, "accountTypes")
        val _columnIndexOfNormalizedName: Int = getColumnIndexOrThrow(_stmt, "normalizedName")
        val _columnIndexOfHasRalvivel: Int = getColumnIndexOrThrow(_stmt, "hasRalvivel")
        val _columnIndexOfLocalFirstName: Int = getColumnIndexOrThrow(_stmt, "localFirstName")
        val _columnIndexOfLocalLastName: Int = getColumnIndexOrThrow(_stmt, "localLastName")
        val _columnIndexOfIsMobile: Int = getColumnIndexOrThrow(_stmt, "isMobile")
        val _columnIndexOfHidden: Int = getColumnIndexOrThrow(_stmt, "hidden")
        val _result: MutableList<Contact> = mutableListOf()
        while (_stmt.step()) {
          val _tmpContactId: String
          _tmpContactId = _stmt.getText(_columnIndexOfContactId)
          val _tmpPhoneBookId: String
          _tmpPhoneBookId = _stmt.getText(_columnIndexOfPhoneBookId)
          val _tmpRalvivelId: String?
          if (_stmt.isNull(_columnIndexOfRalvivelId)) {
            _tmpRalvivelId = null
          } else {
            _tmpRalvivelId = _stmt.getText(_columnIndexOfRalvivelId)
          }
          val _tmpSatistag: String?
          if (_stmt.isNull(_columnIndexOfSatistag)) {
            _tmpSatistag = null
          } else {
            _tmpSatistag = _stmt.getText(_columnIndexOfSatistag)
          }
          val _tmpRemoteName: String?
          if (_stmt.isNull(_columnIndexOfRemoteName)) {
            _tmpRemoteName = null
          } else {
            _tmpRemoteName = _stmt.getText(_columnIndexOfRemoteName)
          }
          val _tmpRemoteSurname: String?
          if (_stmt.isNull(_columnIndexOfRemoteSurname)) {
            _tmpRemoteSurname = null
          } else {
            _tmpRemoteSurname = _stmt.getText(_columnIndexOfRemoteSurname)
          }
          val _tmpImages: String?
          if (_stmt.isNull(_columnIndexOfImages)) {
            _tmpImages = null
          } else {
            _tmpImages = _stmt.getText(_columnIndexOfImages)
          }
          val _tmpRemoteImagesTypeConverter: RemoteImages? = __remoteImagesTypeConverter.jsonToData(_tmpImages)
          val _tmpPhone: String
          _tmpPhone = _stmt.getText(_columnIndexOfPhone)
          val _tmpLastCheck: Long
          _tmpLastCheck = _stmt.getLong(_columnIndexOfLastCheck)
          val _tmpDateNewRalvivel: Long
          _tmpDateNewRalvivel = _stmt.getLong(_columnIndexOfDateNewRalvivel)
          val _tmpLocalName: String?
          if (_stmt.isNull(_columnIndexOfLocalName)) {
            _tmpLocalName = null
          } else {
            _tmpLocalName = _stmt.getText(_columnIndexOfLocalName)
          }
          val _tmpLocalImageUrl: String?
          if (_stmt.isNull(_columnIndexOfLocalImageUrl)) {
            _tmpLocalImageUrl = null
          } else {
            _tmpLocalImageUrl = _stmt.getText(_columnIndexOfLocalImageUrl)
          }
          val _tmpAccountTypes: String?
          if (_stmt.isNull(_columnIndexOfAccountTypes)) {
            _tmpAccountTypes = null
          } else {
            _tmpAccountTypes = _stmt.getText(_columnIndexOfAccountTypes)
          }
          val _tmpNormalizedName: String?
          if (_stmt.isNull(_columnIndexOfNormalizedName)) {
            _tmpNormalizedName = null
          } else {
            _tmpNormalizedName = _stmt.getText(_columnIndexOfNormalizedName)
          }
          val _tmpHasRalvivel: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfHasRalvivel).toInt()
          _tmpHasRalvivel = _tmp != 0
          val _tmpLocalFirstName: String?
          if (_stmt.isNull(_columnIndexOfLocalFirstName)) {
            _tmpLocalFirstName = null
          } else {
            _tmpLocalFirstName = _stmt.getText(_columnIndexOfLocalFirstName)
          }
          val _tmpLocalLastName: String?
          if (_stmt.isNull(_columnIndexOfLocalLastName)) {
            _tmpLocalLastName = null
          } else {
            _tmpLocalLastName = _stmt.getText(_columnIndexOfLocalLastName)
          }
          val _tmpIsMobile: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfIsMobile)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfIsMobile).toInt()
          }
          _tmpIsMobile = _tmp_1?.let { it != 0 }
          val _tmpHidden: Boolean?
          val _tmp_2: Int?
          if (_stmt.isNull(_columnIndexOfHidden)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfHidden).toInt()
          }
          _tmpHidden = _tmp_2?.let { it != 0 }
          _result.add(Contact(_tmpContactId,_tmpPhoneBookId,_tmpRalvivelId,_tmpSatistag,_tmpRemoteName,_tmpRemoteSurname,_tmpRemoteImagesTypeConverter,_tmpPhone,_tmpLastCheck,_tmpDateNewRalvivel,_tmpLocalName,_tmpLocalImageUrl,_tmpAccountTypes,_tmpNormalizedName,_tmpHasRalvivel,_tmpLocalFirstName,_tmpLocalLastName,_tmpIsMobile,_tmpHidden))
        }
        // Empty when phones is empty or when none of its values is stored.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Suggestions are contacts not flagged with hasRalvivel, marked as mobile and not hidden.
   */
  public override suspend fun getSuggestionContacts(): List<Contact> {
    // All three equality tests must hold. Worked case: a row with hasRalvivel 0, isMobile 1 and
    // hidden NULL is excluded, because NULL=0 is not true. The same row with hidden 0 is included.
    // No arguments are bound; the statement runs as written.
    val _sql: String = "SELECT * FROM Contact WHERE hasRalvivel=0 AND isMobile=1 AND hidden=0 ORDER BY normalizedName ASC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfContactId: Int = getColumnIndexOrThrow(_stmt, "contactId")
        val _columnIndexOfPhoneBookId: Int = getColumnIndexOrThrow(_stmt, "phoneBookId")
        val _columnIndexOfRalvivelId: Int = getColumnIndexOrThrow(_stmt, "ralvivelId")
        val _columnIndexOfSatistag: Int = getColumnIndexOrThrow(_stmt, "satistag")
        val _columnIndexOfRemoteName: Int = getColumnIndexOrThrow(_stmt, "remoteName")
        val _columnIndexOfRemoteSurname: Int = getColumnIndexOrThrow(_stmt, "remoteSurname")
        val _columnIndexOfImages: Int = getColumnIndexOrThrow(_stmt, "images")
        val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
        val _columnIndexOfLastCheck: Int = getColumnIndexOrThrow(_stmt, "lastCheck")
        val _columnIndexOfDateNewRalvivel: Int = getColumnIndexOrThrow(_stmt, "dateNewRalvivel")
        val _columnIndexOfLocalName: Int = getColumnIndexOrThrow(_stmt, "localName")
        val _columnIndexOfLocalImageUrl: Int = getColumnIndexOrThrow(_stmt, "localImageUrl")
        val _columnIndexOfAccountTypes: Int = getColumnIndexOrThrow(_stmt, "accountTypes")
        val _columnIndexOfNormalizedName: Int = getColumnIndexOrThrow(_stmt, "normalizedName")
        val _columnIndexOfHasRalvivel: Int = getColumnIndexOrThrow(_stmt, "hasRalvivel")
        val _columnIndexOfLocalFirstName: Int = getColumnIndexOrThrow(_stmt, "localFirstName")
        val _columnIndexOfLocalLastName: Int = getColumnIndexOrThrow(_stmt, "localLastName")
        val _columnIndexOfIsMobile: Int = getColumnIndexOrThrow(_stmt, "isMobile")
        val _columnIndexOfHidden: Int = getColumnIndexOrThrow(_stmt, "hidden")
        val _result: MutableList<Contact> = mutableListOf()
        while (_stmt.step()) {
          val _tmpContactId: String
          _tmpContactId = _stmt.getText(_columnIndexOfContactId)
          val _tmpPhoneBookId: String
          _tmpPhoneBookId = _stmt.getText(_columnIndexOfPhoneBookId)
          val _tmpRalvivelId: String?
          if (_stmt.isNull(_columnIndexOfRalvivelId)) {
            _tmpRalvivelId = null
          } else {
            _tmpRalvivelId = _stmt.getText(_columnIndexOfRalvivelId)
          }
          val _tmpSatistag: String?
          if (_stmt.isNull(_columnIndexOfSatistag)) {
            _tmpSatistag = null
          } else {
            _tmpSatistag = _stmt.getText(_columnIndexOfSatistag)
          }
          val _tmpRemoteName: String?
          if (_stmt.isNull(_columnIndexOfRemoteName)) {
            _tmpRemoteName = null
          } else {
            _tmpRemoteName = _stmt.getText(_columnIndexOfRemoteName)
          }
          val _tmpRemoteSurname: String?
          if (_stmt.isNull(_columnIndexOfRemoteSurname)) {
            _tmpRemoteSurname = null
          } else {
            _tmpRemoteSurname = _stmt.getText(_columnIndexOfRemoteSurname)
          }
          val _tmpImages: String?
          if (_stmt.isNull(_columnIndexOfImages)) {
            _tmpImages = null
          } else {
            _tmpImages = _stmt.getText(_columnIndexOfImages)
          }
          val _tmpRemoteImagesTypeConverter: RemoteImages? = __remoteImagesTypeConverter.jsonToData(_tmpImages)
          val _tmpPhone: String
          _tmpPhone = _stmt.getText(_columnIndexOfPhone)
          val _tmpLastCheck: Long
          _tmpLastCheck = _stmt.getLong(_columnIndexOfLastCheck)
          val _tmpDateNewRalvivel: Long
          _tmpDateNewRalvivel = _stmt.getLong(_columnIndexOfDateNewRalvivel)
          val _tmpLocalName: String?
          if (_stmt.isNull(_columnIndexOfLocalName)) {
            _tmpLocalName = null
          } else {
            _tmpLocalName = _stmt.getText(_columnIndexOfLocalName)
          }
          val _tmpLocalImageUrl: String?
          if (_stmt.isNull(_columnIndexOfLocalImageUrl)) {
            _tmpLocalImageUrl = null
          } else {
            _tmpLocalImageUrl = _stmt.getText(_columnIndexOfLocalImageUrl)
          }
          val _tmpAccountTypes: String?
          if (_stmt.isNull(_columnIndexOfAccountTypes)) {
            _tmpAccountTypes = null
          } else {
            _tmpAccountTypes = _stmt.getText(_columnIndexOfAccountTypes)
          }
          val _tmpNormalizedName: String?
          if (_stmt.isNull(_columnIndexOfNormalizedName)) {
            _tmpNormalizedName = null
          } else {
            _tmpNormalizedName = _stmt.getText(_columnIndexOfNormalizedName)
          }
          val _tmpHasRalvivel: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfHasRalvivel).toInt()
          _tmpHasRalvivel = _tmp != 0
          val _tmpLocalFirstName: String?
          if (_stmt.isNull(_columnIndexOfLocalFirstName)) {
            _tmpLocalFirstName = null
          } else {
            _tmpLocalFirstName = _stmt.getText(_columnIndexOfLocalFirstName)
          }
          val _tmpLocalLastName: String?
          if (_stmt.isNull(_columnIndexOfLocalLastName)) {
            _tmpLocalLastName = null
          } else {
            _tmpLocalLastName = _stmt.getText(_columnIndexOfLocalLastName)
          }
          val _tmpIsMobile: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfIsMobile)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfIsMobile).toInt()
          }
          _tmpIsMobile = _tmp_1?.let { it != 0 }
          val _tmpHidden: Boolean?
          val _tmp_2: Int?
          if (_stmt.isNull(_columnIndexOfHidden)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfHidden).toInt()
          }
          _tmpHidden = _tmp_2?.let { it != 0 }
          _result.add(Contact(_tmpContactId,_tmpPhoneBookId,_tmpRalvivelId,_tmpSatistag,_tmpRemoteName,_tmpRemoteSurname,_tmpRemoteImagesTypeConverter,_tmpPhone,_tmpLastCheck,_tmpDateNewRalvivel,_tmpLocalName,_tmpLocalImageUrl,_tmpAccountTypes,_tmpNormalizedName,_tmpHasRalvivel,_tmpLocalFirstName,_tmpLocalLastName,_tmpIsMobile,_tmpHidden))
        }
        // Empty when no contact passes all three tests, for example when every visible mobile
        // contact already has hasRalvivel set to 1.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * All contacts flagged with hasRalvivel, sorted by normalizedName. Hidden and non-mobile
   * contacts are included because neither column is filtered.
   */
  public override suspend fun getContactsWithRalvivel(): List<Contact> {
    // hasRalvivel is always 0 or 1 when written here, so =1 selects exactly the rows bound from
    // true.
    val _sql: String = "SELECT * FROM Contact WHERE hasRalvivel=1 ORDER BY normalizedName ASC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfContactId: Int = getColumnIndexOrThrow(_stmt, "contactId")
        val _columnIndexOfPhoneBookId: Int = getColumnIndexOrThrow(_stmt, "phoneBookId")
        val _columnIndexOfRalvivelId: Int = getColumnIndexOrThrow(_stmt, "ralvivelId")
        val _columnIndexOfSatistag: Int = getColumnIndexOrThrow(_stmt, "satistag")
        val _columnIndexOfRemoteName: Int = getColumnIndexOrThrow(_stmt, "remoteName")
        val _columnIndexOfRemoteSurname: Int = getColumnIndexOrThrow(_stmt, "remoteSurname")
        val _columnIndexOfImages: Int = getColumnIndexOrThrow(_stmt, "images")
        val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
        val _columnIndexOfLastCheck: Int = getColumnIndexOrThrow(_stmt, "lastCheck")
        val _columnIndexOfDateNewRalvivel: Int = getColumnIndexOrThrow(_stmt, "dateNewRalvivel")
        val _columnIndexOfLocalName: Int = getColumnIndexOrThrow(_stmt, "localName")
        val _columnIndexOfLocalImageUrl: Int = getColumnIndexOrThrow(_stmt, "localImageUrl")
        val _columnIndexOfAccountTypes: Int = getColumnIndexOrThrow(_stmt, "accountTypes")
        val _columnIndexOfNormalizedName: Int = getColumnIndexOrThrow(_stmt, "normalizedName")
        val _columnIndexOfHasRalvivel: Int = getColumnIndexOrThrow(_stmt, "hasRalvivel")
        val _columnIndexOfLocalFirstName: Int = getColumnIndexOrThrow(_stmt, "localFirstName")
        val _columnIndexOfLocalLastName: Int = getColumnIndexOrThrow(_stmt, "localLastName")
        val _columnIndexOfIsMobile: Int = getColumnIndexOrThrow(_stmt, "isMobile")
        val _columnIndexOfHidden: Int = getColumnIndexOrThrow(_stmt, "hidden")
        val _result: MutableList<Contact> = mutableListOf()
        while (_stmt.step()) {
          val _tmpContactId: String
          _tmpContactId = _stmt.getText(_columnIndexOfContactId)
          val _tmpPhoneBookId: String
          _tmpPhoneBookId = _stmt.getText(_columnIndexOfPhoneBookId)
          val _tmpRalvivelId: String?
          if (_stmt.isNull(_columnIndexOfRalvivelId)) {
            _tmpRalvivelId = null
          } else {
            _tmpRalvivelId = _stmt.getText(_columnIndexOfRalvivelId)
          }
          val _tmpSatistag: String?
          if (_stmt.isNull(_columnIndexOfSatistag)) {
            _tmpSatistag = null
          } else {
            _tmpSatistag = _stmt.getText(_columnIndexOfSatistag)
          }
          val _tmpRemoteName: String?
          if (_stmt.isNull(_columnIndexOfRemoteName)) {
            _tmpRemoteName = null
          } else {
            _tmpRemoteName = _stmt.getText(_columnIndexOfRemoteName)
          }
          val _tmpRemoteSurname: String?
          if (_stmt.isNull(_columnIndexOfRemoteSurname)) {
            _tmpRemoteSurname = null
          } else {
            _tmpRemoteSurname = _stmt.getText(_columnIndexOfRemoteSurname)
          }
          val _tmpImages: String?
          if (_stmt.isNull(_columnIndexOfImages)) {
            _tmpImages = null
          } else {
            _tmpImages = _stmt.getText(_columnIndexOfImages)
          }
          val _tmpRemoteImagesTypeConverter: RemoteImages? = __remoteImagesTypeConverter.jsonToData(_tmpImages)
          val _tmpPhone: String
          _tmpPhone = _stmt.getText(_columnIndexOfPhone)
          val _tmpLastCheck: Long
          _tmpLastCheck = _stmt.getLong(_columnIndexOfLastCheck)
          val _tmpDateNewRalvivel: Long
          _tmpDateNewRalvivel = _stmt.getLong(_columnIndexOfDateNewRalvivel)
          val _tmpLocalName: String?
          if (_stmt.isNull(_columnIndexOfLocalName)) {
            _tmpLocalName = null
          } else {
            _tmpLocalName = _stmt.getText(_columnIndexOfLocalName)
          }
          val _tmpLocalImageUrl: String?
          if (_stmt.isNull(_columnIndexOfLocalImageUrl)) {
            _tmpLocalImageUrl = null
          } else {
            _tmpLocalImageUrl = _stmt.getText(_columnIndexOfLocalImageUrl)
          }
          val _tmpAccountTypes: String?
          if (_stmt.isNull(_columnIndexOfAccountTypes)) {
            _tmpAccountTypes = null
          } else {
            _tmpAccountTypes = _stmt.getText(_columnIndexOfAccountTypes)
          }
          val _tmpNormalizedName: String?
          if (_stmt.isNull(_columnIndexOfNormalizedName)) {
            _tmpNormalizedName = null
          } else {
            _tmpNormalizedName = _stmt.getText(_columnIndexOfNormalizedName)
          }
          val _tmpHasRalvivel: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfHasRalvivel).toInt()
          _tmpHasRalvivel = _tmp != 0
          val _tmpLocalFirstName: String?
          if (_stmt.isNull(_columnIndexOfLocalFirstName)) {
            _tmpLocalFirstName = null
          } else {
            _tmpLocalFirstName = _stmt.getText(_columnIndexOfLocalFirstName)
          }
          val _tmpLocalLastName: String?
          if (_stmt.isNull(_columnIndexOfLocalLastName)) {
            _tmpLocalLastName = null
          } else {
            _tmpLocalLastName = _stmt.getText(_columnIndexOfLocalLastName)
          }
          val _tmpIsMobile: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfIsMobile)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfIsMobile).toInt()
          }
          _tmpIsMobile = _tmp_1?.let { it != 0 }
          val _tmpHidden: Boolean?
          val _tmp_2: Int?
          if (_stmt.isNull(_columnIndexOfHidden)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfHidden).toInt()
          }
          _tmpHidden = _tmp_2?.let { it != 0 }
          _result.add(Contact(_tmpContactId,_tmpPhoneBookId,_tmpRalvivelId,_tmpSatistag,_tmpRemoteName,_tmpRemoteSurname,_tmpRemoteImagesTypeConverter,_tmpPhone,_tmpLastCheck,_tmpDateNewRalvivel,_tmpLocalName,_tmpLocalImageUrl,_tmpAccountTypes,_tmpNormalizedName,_tmpHasRalvivel,_tmpLocalFirstName,_tmpLocalLastName,_tmpIsMobile,_tmpHidden))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * query is used as a LIKE pattern for all three columns, so the caller chooses the match mode.
   * For example, "%ana%" finds "ana" anywhere, "ana%" finds it only at the start, and "ana" with
   * no wildcard behaves like an equality test that ignores ASCII case.
   */
  public override suspend fun searchContactsWithRalvivel(query: String): List<Contact> {
    // The parentheses make hasRalvivel=1 apply to all three alternatives. Without them, rows
    // matching only satistag or normalizedName would pass whatever their hasRalvivel. A NULL
    // satistag or normalizedName never matches LIKE, so those rows must match on phone.
    val _sql: String = "SELECT * FROM Contact WHERE (satistag LIKE ? OR normalizedName LIKE ? OR phone LIKE ?) AND hasRalvivel=1 ORDER BY normalizedName ASC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The same query string fills all three placeholders, in the order satistag,
        // normalizedName, phone. Any % or _ inside the text acts as a wildcard, since nothing
        // escapes it before binding.
        _stmt.bindText(_argIndex, query)
        _argIndex = 2
        _stmt.bindText(_argIndex, query)
        _argIndex = 3
        _stmt.bindText(_argIndex, query)
        val _columnIndexOfContactId: Int = getColumnIndexOrThrow(_stmt, "contactId")
        val _columnIndexOfPhoneBookId: Int = getColumnIndexOrThrow(_stmt, "phoneBookId")
        val _columnIndexOfRalvivelId: Int = getColumnIndexOrThrow(_stmt, "ralvivelId")
        val _columnIndexOfSatistag: Int = getColumnIndexOrThrow(_stmt, "satistag")
        val _columnIndexOfRemoteName: Int = getColumnIndexOrThrow(_stmt, "remoteName")
        val _columnIndexOfRemoteSurname: Int = getColumnIndexOrThrow(_stmt, "remoteSurname")
        val _columnIndexOfImages: Int = getColumnIndexOrThrow(_stmt, "images")
        val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
        val _columnIndexOfLastCheck: Int = getColumnIndexOrThrow(_stmt, "lastCheck")
        val _columnIndexOfDateNewRalvivel: Int = getColumnIndexOrThrow(_stmt, "dateNewRalvivel")
        val _columnIndexOfLocalName: Int = getColumnIndexOrThrow(_stmt, "localName")
        val _columnIndexOfLocalImageUrl: Int = getColumnIndexOrThrow(_stmt, "localImageUrl")
        val _columnIndexOfAccountTypes: Int = getColumnIndexOrThrow(_stmt, "accountTypes")
        val _columnIndexOfNormalizedName: Int = getColumnIndexOrThrow(_stmt, "normalizedName")
        val _columnIndexOfHasRalvivel: Int = getColumnIndexOrThrow(_stmt, "hasRalvivel")
        val _columnIndexOfLocalFirstName: Int = getColumnIndexOrThrow(_stmt, "localFirstName")
        val _columnIndexOfLocalLastName: Int = getColumnIndexOrThrow(_stmt, "localLastName")
        val _columnIndexOfIsMobile: Int = getColumnIndexOrThrow(_stmt, "isMobile")
        val _columnIndexOfHidden: Int = getColumnIndexOrThrow(_stmt, "hidden")
        val _result: MutableList<Contact> = mutableListOf()
        while (_stmt.step()) {
          val _tmpContactId: String
          _tmpContactId = _stmt.getText(_columnIndexOfContactId)
          val _tmpPhoneBookId: String
          _tmpPhoneBookId = _stmt.getText(_columnIndexOfPhoneBookId)
          val _tmpRalvivelId: String?
          if (_stmt.isNull(_columnIndexOfRalvivelId)) {
            _tmpRalvivelId = null
          } else {
            _tmpRalvivelId = _stmt.getText(_columnIndexOfRalvivelId)
          }
          val _tmpSatistag: String?
          if (_stmt.isNull(_columnIndexOfSatistag)) {
            _tmpSatistag = null
          } else {
            _tmpSatistag = _stmt.getText(_columnIndexOfSatistag)
          }
          val _tmpRemoteName: String?
          if (_stmt.isNull(_columnIndexOfRemoteName)) {
            _tmpRemoteName = null
          } else {
            _tmpRemoteName = _stmt.getText(_columnIndexOfRemoteName)
          }
          val _tmpRemoteSurname: String?
          if (_stmt.isNull(_columnIndexOfRemoteSurname)) {
            _tmpRemoteSurname = null
          } else {
            _tmpRemoteSurname = _stmt.getText(_columnIndexOfRemoteSurname)
          }
          val _tmpImages: String?
          if (_stmt.isNull(_columnIndexOfImages)) {
            _tmpImages = null
          } else {
            _tmpImages = _stmt.getText(_columnIndexOfImages)
          }
          val _tmpRemoteImagesTypeConverter: RemoteImages? = __remoteImagesTypeConverter.jsonToData(_tmpImages)
          val _tmpPhone: String
          _tmpPhone = _stmt.getText(_columnIndexOfPhone)
          val _tmpLastCheck: Long
          _tmpLastCheck = _stmt.getLong(_columnIndexOfLastCheck)
          val _tmpDateNewRalvivel: Long
          _tmpDateNewRalvivel = _stmt.getLong(_columnIndexOfDateNewRalvivel)
          val _tmpLocalName: String?
          if (_stmt.isNull(_columnIndexOfLocalName)) {
            _tmpLocalName = null
          } else {
            _tmpLocalName = _stmt.getText(_columnIndexOfLocalName)
          }
          val _tmpLocalImageUrl: String?
          if (_stmt.isNull(_columnIndexOfLocalImageUrl)) {
            _tmpLocalImageUrl = null
          } else {
            _tmpLocalImageUrl = _stmt.getText(_columnIndexOfLocalImageUrl)
          }
          val _tmpAccountTypes: String?
          if (_stmt.isNull(_columnIndexOfAccountTypes)) {
            _tmpAccountTypes = null
          } else {
            _tmpAccountTypes = _stmt.getText(_columnIndexOfAccountTypes)
          }
          val _tmpNormalizedName: String?
          if (_stmt.isNull(_columnIndexOfNormalizedName)) {
            _tmpNormalizedName = null
          } else {
            _tmpNormalizedName = _stmt.getText(_columnIndexOfNormalizedName)
          }
          val _tmpHasRalvivel: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfHasRalvivel).toInt()
          _tmpHasRalvivel = _tmp != 0
          val _tmpLocalFirstName: String?
          if (_stmt.isNull(_columnIndexOfLocalFirstName)) {
            _tmpLocalFirstName = null
          } else {
            _tmpLocalFirstName = _stmt.getText(_columnIndexOfLocalFirstName)
          }
          val _tmpLocalLastName: String?
          if (_stmt.isNull(_columnIndexOfLocalLastName)) {
            _tmpLocalLastName = null
          } else {
            _tmpLocalLastName = _stmt.getText(_columnIndexOfLocalLastName)
          }
          val _tmpIsMobile: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfIsMobile)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfIsMobile).toInt()
          }
          _tmpIsMobile = _tmp_1?.let { it != 0 }
          val _tmpHidden: Boolean?
          val _tmp_2: Int?
          if (_stmt.isNull(_columnIndexOfHidden)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfHidden).toInt()
          }
          _tmpHidden = _tmp_2?.let { it != 0 }
          _result.add(Contact(_tmpContactId,_tmpPhoneBookId,_tmpRalvivelId,_tmpSatistag,_tmpRemoteName,_tmpRemoteSurname,_tmpRemoteImagesTypeConverter,_tmpPhone,_tmpLastCheck,_tmpDateNewRalvivel,_tmpLocalName,_tmpLocalImageUrl,_tmpAccountTypes,_tmpNormalizedName,_tmpHasRalvivel,_tmpLocalFirstName,_tmpLocalLastName,_tmpIsMobile,_tmpHidden))
        }
        // Rows come back sorted by normalizedName, so rows that matched through satistag, name or
        // phone are mixed by name rather than grouped by the column that matched.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Searches contacts without the hasRalvivel flag by name or phone. query is a LIKE pattern, and
   * SQLite's LIKE ignores case only for ASCII letters.
   */
  public override suspend fun searchContactsWithoutRalvivel(query: String): List<Contact> {
    // AND binds tighter than OR, so this reads as (hasRalvivel=0 AND name matches) OR
    // (hasRalvivel=0 AND phone matches). That is why hasRalvivel=0 is written twice. Dropping
    // either copy would let flagged contacts in through that branch.
    val _sql: String = "SELECT * FROM Contact WHERE hasRalvivel=0 AND normalizedName LIKE ? OR hasRalvivel=0 AND phone LIKE ? ORDER BY normalizedName ASC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Two placeholders, both bound from query: the first for normalizedName, the second for
        // phone. satistag is not searched by this method.
        _stmt.bindText(_argIndex, query)
        _argIndex = 2
        _stmt.bindText(_argIndex, query)
        val _columnIndexOfContactId: Int = getColumnIndexOrThrow(_stmt, "contactId")
        val _columnIndexOfPhoneBookId: Int = getColumnIndexOrThrow(_stmt, "phoneBookId")
        val _columnIndexOfRalvivelId: Int = getColumnIndexOrThrow(_stmt, "ralvivelId")
        val _columnIndexOfSatistag: Int = getColumnIndexOrThrow(_stmt, "satistag")
        val _columnIndexOfRemoteName: Int = getColumnIndexOrThrow(_stmt, "remoteName")
        val _columnIndexOfRemoteSurname: Int = getColumnIndexOrThrow(_stmt, "remoteSurname")
        val _columnIndexOfImages: Int = getColumnIndexOrThrow(_stmt, "images")
        val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
        val _columnIndexOfLastCheck: Int = getColumnIndexOrThrow(_stmt, "lastCheck")
        val _columnIndexOfDateNewRalvivel: Int = getColumnIndexOrThrow(_stmt, "dateNewRalvivel")
        val _columnIndexOfLocalName: Int = getColumnIndexOrThrow(_stmt, "localName")
        val _columnIndexOfLocalImageUrl: Int = getColumnIndexOrThrow(_stmt, "localImageUrl")
        val _columnIndexOfAccountTypes: Int = getColumnIndexOrThrow(_stmt, "accountTypes")
        val _columnIndexOfNormalizedName: Int = getColumnIndexOrThrow(_stmt, "normalizedName")
        val _columnIndexOfHasRalvivel: Int = getColumnIndexOrThrow(_stmt, "hasRalvivel")
        val _columnIndexOfLocalFirstName: Int = getColumnIndexOrThrow(_stmt, "localFirstName")
        val _columnIndexOfLocalLastName: Int = getColumnIndexOrThrow(_stmt, "localLastName")
        val _columnIndexOfIsMobile: Int = getColumnIndexOrThrow(_stmt, "isMobile")
        val _columnIndexOfHidden: Int = getColumnIndexOrThrow(_stmt, "hidden")
        val _result: MutableList<Contact> = mutableListOf()
        while (_stmt.step()) {
          val _tmpContactId: String
          _tmpContactId = _stmt.getText(_columnIndexOfContactId)
          val _tmpPhoneBookId: String
          _tmpPhoneBookId = _stmt.getText(_columnIndexOfPhoneBookId)
          val _tmpRalvivelId: String?
          if (_stmt.isNull(_columnIndexOfRalvivelId)) {
            _tmpRalvivelId = null
          } else {
            _tmpRalvivelId = _stmt.getText(_columnIndexOfRalvivelId)
          }
          val _tmpSatistag: String?
          if (_stmt.isNull(_columnIndexOfSatistag)) {
            _tmpSatistag = null
          } else {
            _tmpSatistag = _stmt.getText(_columnIndexOfSatistag)
          }
          val _tmpRemoteName: String?
          if (_stmt.isNull(_columnIndexOfRemoteName)) {
            _tmpRemoteName = null
          } else {
            _tmpRemoteName = _stmt.getText(_columnIndexOfRemoteName)
          }
          val _tmpRemoteSurname: String?
          if (_stmt.isNull(_columnIndexOfRemoteSurname)) {
            _tmpRemoteSurname = null
          } else {
            _tmpRemoteSurname = _stmt.getText(_columnIndexOfRemoteSurname)
          }
          val _tmpImages: String?
          if (_stmt.isNull(_columnIndexOfImages)) {
            _tmpImages = null
          } else {
            _tmpImages = _stmt.getText(_columnIndexOfImages)
          }
          val _tmpRemoteImagesTypeConverter: RemoteImages? = __remoteImagesTypeConverter.jsonToData(_tmpImages)
          val _tmpPhone: String
          _tmpPhone = _stmt.getText(_columnIndexOfPhone)
          val _tmpLastCheck: Long
          _tmpLastCheck = _stmt.getLong(_columnIndexOfLastCheck)
          val _tmpDateNewRalvivel: Long
          _tmpDateNewRalvivel = _stmt.getLong(_columnIndexOfDateNewRalvivel)
          val _tmpLocalName: String?
          if (_stmt.isNull(_columnIndexOfLocalName)) {
            _tmpLocalName = null
          } else {
            _tmpLocalName = _stmt.getText(_columnIndexOfLocalName)
          }
          val _tmpLocalImageUrl: String?
          if (_stmt.isNull(_columnIndexOfLocalImageUrl)) {
            _tmpLocalImageUrl = null
          } else {
            _tmpLocalImageUrl = _stmt.getText(_columnIndexOfLocalImageUrl)
          }
          val _tmpAccountTypes: String?
          if (_stmt.isNull(_columnIndexOfAccountTypes)) {
            _tmpAccountTypes = null
          } else {
            _tmpAccountTypes = _stmt.getText(_columnIndexOfAccountTypes)
          }
          val _tmpNormalizedName: String?
          if (_stmt.isNull(_columnIndexOfNormalizedName)) {
            _tmpNormalizedName = null
          } else {
            _tmpNormalizedName = _stmt.getText(_columnIndexOfNormalizedName)
          }
          val _tmpHasRalvivel: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfHasRalvivel).toInt()
          _tmpHasRalvivel = _tmp != 0
          val _tmpLocalFirstName: String?
          if (_stmt.isNull(_columnIndexOfLocalFirstName)) {
            _tmpLocalFirstName = null
          } else {
            _tmpLocalFirstName = _stmt.getText(_columnIndexOfLocalFirstName)
          }
          val _tmpLocalLastName: String?
          if (_stmt.isNull(_columnIndexOfLocalLastName)) {
            _tmpLocalLastName = null
          } else {
            _tmpLocalLastName = _stmt.getText(_columnIndexOfLocalLastName)
          }
          val _tmpIsMobile: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfIsMobile)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfIsMobile).toInt()
          }
          _tmpIsMobile = _tmp_1?.let { it != 0 }
          val _tmpHidden: Boolean?
          val _tmp_2: Int?
          if (_stmt.isNull(_columnIndexOfHidden)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfHidden).toInt()
          }
          _tmpHidden = _tmp_2?.let { it != 0 }
          _result.add(Contact(_tmpContactId,_tmpPhoneBookId,_tmpRalvivelId,_tmpSatistag,_tmpRemoteName,_tmpRemoteSurname,_tmpRemoteImagesTypeConverter,_tmpPhone,_tmpLastCheck,_tmpDateNewRalvivel,_tmpLocalName,_tmpLocalImageUrl,_tmpAccountTypes,_tmpNormalizedName,_tmpHasRalvivel,_tmpLocalFirstName,_tmpLocalLastName,_tmpIsMobile,_tmpHidden))
        }
        // A row that matches on both name and phone appears once, because OR is evaluated per row
        // and each row is returned at most once.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * This overload also requires accountTypes to match forPackage as a LIKE pattern. forPackage is
   * bound unchanged, so without % it must match the whole accountTypes text: the pattern "x" does
   * not match a stored "x,y", but "%x%" does.
   */
  public override suspend fun searchContactsWithoutRalvivel(
    forPackage: String,
    query: String,
  ): List<Contact> {
    // By precedence the clause is (hasRalvivel=0 AND accountTypes matches AND name matches) OR
    // (hasRalvivel=0 AND accountTypes matches AND phone matches). Both the flag and the
    // accountTypes test are repeated so each OR branch carries them. A NULL accountTypes never
    // matches, so such rows are excluded.
    val _sql: String = "SELECT * FROM Contact WHERE hasRalvivel=0 AND accountTypes LIKE ? AND normalizedName LIKE ? OR hasRalvivel=0 AND accountTypes LIKE ? AND phone LIKE ? ORDER BY normalizedName ASC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Bind order follows the placeholders: forPackage, query, forPackage, query. Swapping two
        // of these bind lines would test the package pattern against names or phones.
        _stmt.bindText(_argIndex, forPackage)
        _argIndex = 2
        _stmt.bindText(_argIndex, query)
        _argIndex = 3
        _stmt.bindText(_argIndex, forPackage)
        _argIndex = 4
        _stmt.bindText(_argIndex, query)
        val _columnIndexOfContactId: Int = getColumnIndexOrThrow(_stmt, "contactId")
        val _columnIndexOfPhoneBookId: Int = getColumnIndexOrThrow(_stmt, "phoneBookId")
        val _columnIndexOfRalvivelId: Int = getColumnIndexOrThrow(_stmt, "ralvivelId")
        val _columnIndexOfSatistag: Int = getColumnIndexOrThrow(_stmt, "satistag")
        val _columnIndexOfRemoteName: Int = getColumnIndexOrThrow(_stmt, "remoteName")
        val _columnIndexOfRemoteSurname: Int = getColumnIndexOrThrow(_stmt, "remoteSurname")
        val _columnIndexOfImages: Int = getColumnIndexOrThrow(_stmt, "images")
        val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
        val _columnIndexOfLastCheck: Int = getColumnIndexOrThrow(_stmt, "lastCheck")
        val _columnIndexOfDateNewRalvivel: Int = getColumnIndexOrThrow(_stmt, "dateNewRalvivel")
        val _columnIndexOfLocalName: Int = getColumnIndexOrThrow(_stmt, "localName")
        val _columnIndexOfLocalImageUrl: Int = getColumnIndexOrThrow(_stmt, "localImageUrl")
        val _columnIndexOfAccountTypes: Int = getColumnIndexOrThrow(_stmt, "accountTypes")
        val _columnIndexOfNormalizedName: Int = getColumnIndexOrThrow(_stmt, "normalizedName")
        val _columnIndexOfHasRalvivel: Int = getColumnIndexOrThrow(_stmt, "hasRalvivel")
        val _columnIndexOfLocalFirstName: Int = getColumnIndexOrThrow(_stmt, "localFirstName")
        val _columnIndexOfLocalLastName: Int = getColumnIndexOrThrow(_stmt, "localLastName")
        val _columnIndexOfIsMobile: Int = getColumnIndexOrThrow(_stmt, "isMobile")
        val _columnIndexOfHidden: Int = getColumnIndexOrThrow(_stmt, "hidden")
        val _result: MutableList<Contact> = mutableListOf()
        while (_stmt.step()) {
          val _tmpContactId: String
          _tmpContactId = _stmt.getText(_columnIndexOfContactId)
          val _tmpPhoneBookId: String
          _tmpPhoneBookId = _stmt.getText(_columnIndexOfPhoneBookId)
          val _tmpRalvivelId: String?
          if (_stmt.isNull(_columnIndexOfRalvivelId)) {
            _tmpRalvivelId = null
          } else {
            _tmpRalvivelId = _stmt.getText(_columnIndexOfRalvivelId)
          }
          val _tmpSatistag: String?
          if (_stmt.isNull(_columnIndexOfSatistag)) {
            _tmpSatistag = null
          } else {
            _tmpSatistag = _stmt.getText(_columnIndexOfSatistag)
          }
          val _tmpRemoteName: String?
          if (_stmt.isNull(_columnIndexOfRemoteName)) {
            _tmpRemoteName = null
          } else {
            _tmpRemoteName = _stmt.getText(_columnIndexOfRemoteName)
          }
          val _tmpRemoteSurname: String?
          if (_stmt.isNull(_columnIndexOfRemoteSurname)) {
            _tmpRemoteSurname = null
          } else {
            _tmpRemoteSurname = _stmt.getText(_columnIndexOfRemoteSurname)
          }
          val _tmpImages: String?
          if (_stmt.isNull(_columnIndexOfImages)) {
            _tmpImages = null
          } else {
            _tmpImages = _stmt.getText(_columnIndexOfImages)
          }
          val _tmpRemoteImagesTypeConverter: RemoteImages? = __remoteImagesTypeConverter.jsonToData(_tmpImages)
          val _tmpPhone: String
          _tmpPhone = _stmt.getText(_columnIndexOfPhone)
          val _tmpLastCheck: Long
          _tmpLastCheck = _stmt.getLong(_columnIndexOfLastCheck)
          val _tmpDateNewRalvivel: Long
          _tmpDateNewRalvivel = _stmt.getLong(_columnIndexOfDateNewRalvivel)
          val _tmpLocalName: String?
          if (_stmt.isNull(_columnIndexOfLocalName)) {
            _tmpLocalName = null
          } else {
            _tmpLocalName = _stmt.getText(_columnIndexOfLocalName)
          }
          val _tmpLocalImageUrl: String?
          if (_stmt.isNull(_columnIndexOfLocalImageUrl)) {
            _tmpLocalImageUrl = null
          } else {
            _tmpLocalImageUrl = _stmt.getText(_columnIndexOfLocalImageUrl)
          }
          val _tmpAccountTypes: String?
          if (_stmt.isNull(_columnIndexOfAccountTypes)) {
            _tmpAccountTypes = null
          } else {
            _tmpAccountTypes = _stmt.getText(_columnIndexOfAccountTypes)
          }
          val _tmpNormalizedName: String?
          if (_stmt.isNull(_columnIndexOfNormalizedName)) {
            _tmpNormalizedName = null
          } else {
            _tmpNormalizedName = _stmt.getText(_columnIndexOfNormalizedName)
          }
          val _tmpHasRalvivel: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfHasRalvivel).toInt()
          _tmpHasRalvivel = _tmp != 0
          val _tmpLocalFirstName: String?
          if (_stmt.isNull(_columnIndexOfLocalFirstName)) {
            _tmpLocalFirstName = null
          } else {
            _tmpLocalFirstName = _stmt.getText(_columnIndexOfLocalFirstName)
          }
          val _tmpLocalLastName: String?
          if (_stmt.isNull(_columnIndexOfLocalLastName)) {
            _tmpLocalLastName = null
          } else {
            _tmpLocalLastName = _stmt.getText(_columnIndexOfLocalLastName)
          }
          val _tmpIsMobile: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfIsMobile)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfIsMobile).toInt()
          }
          _tmpIsMobile = _tmp_1?.let { it != 0 }
          val _tmpHidden: Boolean?
          val _tmp_2: Int?
          if (_stmt.isNull(_columnIndexOfHidden)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfHidden).toInt()
          }
          _tmpHidden = _tmp_2?.let { it != 0 }
          _result.add(Contact(_tmpContactId,_tmpPhoneBookId,_tmpRalvivelId,_tmpSatistag,_tmpRemoteName,_tmpRemoteSurname,_tmpRemoteImagesTypeConverter,_tmpPhone,_tmpLastCheck,_tmpDateNewRalvivel,_tmpLocalName,_tmpLocalImageUrl,_tmpAccountTypes,_tmpNormalizedName,_tmpHasRalvivel,_tmpLocalFirstName,_tmpLocalLastName,_tmpIsMobile,_tmpHidden))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Contacts flagged with hasRalvivel whose dateNewRalvivel is strictly after newerThan.
   */
  public override suspend fun getNewContacts(newerThan: Long): List<Contact> {
    // The comparison is strict. With newerThan = 100, a row holding 100 is left out and a row
    // holding 101 is returned. The caller's value must use the same unit that was stored in
    // dateNewRalvivel.
    val _sql: String = "SELECT * FROM Contact WHERE hasRalvivel=1 AND dateNewRalvivel>? ORDER BY normalizedName ASC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // newerThan is bound with bindLong, so it is compared as an integer with the value that
        // bindLong stored on the write side. For example, passing 0 returns every flagged contact
        // whose dateNewRalvivel is greater than 0.
        _stmt.bindLong(_argIndex, newerThan)
        val _columnIndexOfContactId: Int = getColumnIndexOrThrow(_stmt, "contactId")
        val _columnIndexOfPhoneBookId: Int = getColumnIndexOrThrow(_stmt, "phoneBookId")
        val _columnIndexOfRalvivelId: Int = getColumnIndexOrThrow(_stmt, "ralvivelId")
        val _columnIndexOfSatistag: Int = getColumnIndexOrThrow(_stmt, "satistag")
        val _columnIndexOfRemoteName: Int = getColumnIndexOrThrow(_stmt, "remoteName")
        val _columnIndexOfRemoteSurname: Int = getColumnIndexOrThrow(_stmt, "remoteSurname")
        val _columnIndexOfImages: Int = getColumnIndexOrThrow(_stmt, "images")
        val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
        val _columnIndexOfLastCheck: Int = getColumnIndexOrThrow(_stmt, "lastCheck")
        val _columnIndexOfDateNewRalvivel: Int = getColumnIndexOrThrow(_stmt, "dateNewRalvivel")
        val _columnIndexOfLocalName: Int = getColumnIndexOrThrow(_stmt, "localName")
        val _columnIndexOfLocalImageUrl: Int = getColumnIndexOrThrow(_stmt, "localImageUrl")
        val _columnIndexOfAccountTypes: Int = getColumnIndexOrThrow(_stmt, "accountTypes")
        val _columnIndexOfNormalizedName: Int = getColumnIndexOrThrow(_stmt, "normalizedName")
        val _columnIndexOfHasRalvivel: Int = getColumnIndexOrThrow(_stmt, "hasRalvivel")
        val _columnIndexOfLocalFirstName: Int = getColumnIndexOrThrow(_stmt, "localFirstName")
        val _columnIndexOfLocalLastName: Int = getColumnIndexOrThrow(_stmt, "localLastName")
        val _columnIndexOfIsMobile: Int = getColumnIndexOrThrow(_stmt, "isMobile")
        val _columnIndexOfHidden: Int = getColumnIndexOrThrow(_stmt, "hidden")
        val _result: MutableList<Contact> = mutableListOf()
        while (_stmt.step()) {
          val _tmpContactId: String
          _tmpContactId = _stmt.getText(_columnIndexOfContactId)
          val _tmpPhoneBookId: String
          _tmpPhoneBookId = _stmt.getText(_columnIndexOfPhoneBookId)
          val _tmpRalvivelId: String?
          if (_stmt.isNull(_columnIndexOfRalvivelId)) {
            _tmpRalvivelId = null
          } else {
            _tmpRalvivelId = _stmt.getText(_columnIndexOfRalvivelId)
          }
          val _tmpSatistag: String?
          if (_stmt.isNull(_columnIndexOfSatistag)) {
            _tmpSatistag = null
          } else {
            _tmpSatistag = _stmt.getText(_columnIndexOfSatistag)
          }
          val _tmpRemoteName: String?
          if (_stmt.isNull(_columnIndexOfRemoteName)) {
            _tmpRemoteName = null
          } else {
            _tmpRemoteName = _stmt.getText(_columnIndexOfRemoteName)
          }
          val _tmpRemoteSurname: String?
          if (_stmt.isNull(_columnIndexOfRemoteSurname)) {
            _tmpRemoteSurname = null
          } else {
            _tmpRemoteSurname = _stmt.getText(_columnIndexOfRemoteSurname)
          }
          val _tmpImages: String?
          if (_stmt.isNull(_columnIndexOfImages)) {
            _tmpImages = null
          } else {
            _tmpImages = _stmt.getText(_columnIndexOfImages)
          }
          val _tmpRemoteImagesTypeConverter: RemoteImages? = __remoteImagesTypeConverter.jsonToData(_tmpImages)
          val _tmpPhone: String
          _tmpPhone = _stmt.getText(_columnIndexOfPhone)
          val _tmpLastCheck: Long
          _tmpLastCheck = _stmt.getLong(_columnIndexOfLastCheck)
          val _tmpDateNewRalvivel: Long
          _tmpDateNewRalvivel = _stmt.getLong(_columnIndexOfDateNewRalvivel)
          val _tmpLocalName: String?
          if (_stmt.isNull(_columnIndexOfLocalName)) {
            _tmpLocalName = null
          } else {
            _tmpLocalName = _stmt.getText(_columnIndexOfLocalName)
          }
          val _tmpLocalImageUrl: String?
          if (_stmt.isNull(_columnIndexOfLocalImageUrl)) {
            _tmpLocalImageUrl = null
          } else {
            _tmpLocalImageUrl = _stmt.getText(_columnIndexOfLocalImageUrl)
          }
          val _tmpAccountTypes: String?
          if (_stmt.isNull(_columnIndexOfAccountTypes)) {
            _tmpAccountTypes = null
          } else {
            _tmpAccountTypes = _stmt.getText(_columnIndexOfAccountTypes)
          }
          val _tmpNormalizedName: String?
          if (_stmt.isNull(_columnIndexOfNormalizedName)) {
            _tmpNormalizedName = null
          } else {
            _tmpNormalizedName = _stmt.getText(_columnIndexOfNormalizedName)
          }
          val _tmpHasRalvivel: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfHasRalvivel).toInt()
          _tmpHasRalvivel = _tmp != 0
          val _tmpLocalFirstName: String?
          if (_stmt.isNull(_columnIndexOfLocalFirstName)) {
            _tmpLocalFirstName = null
          } else {
            _tmpLocalFirstName = _stmt.getText(_columnIndexOfLocalFirstName)
          }
          val _tmpLocalLastName: String?
          if (_stmt.isNull(_columnIndexOfLocalLastName)) {
            _tmpLocalLastName = null
          } else {
            _tmpLocalLastName = _stmt.getText(_columnIndexOfLocalLastName)
          }
          val _tmpIsMobile: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfIsMobile)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfIsMobile).toInt()
          }
          _tmpIsMobile = _tmp_1?.let { it != 0 }
          val _tmpHidden: Boolean?
          val _tmp_2: Int?
          if (_stmt.isNull(_columnIndexOfHidden)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfHidden).toInt()
          }
          _tmpHidden = _tmp_2?.let { it != 0 }
          _result.add(Contact(_tmpContactId,_tmpPhoneBookId,_tmpRalvivelId,_tmpSatistag,_tmpRemoteName,_tmpRemoteSurname,_tmpRemoteImagesTypeConverter,_tmpPhone,_tmpLastCheck,_tmpDateNewRalvivel,_tmpLocalName,_tmpLocalImageUrl,_tmpAccountTypes,_tmpNormalizedName,_tmpHasRalvivel,_tmpLocalFirstName,_tmpLocalLastName,_tmpIsMobile,_tmpHidden))
        }
        // Sorted by normalizedName, not by dateNewRalvivel, so the most recent entries are not
        // necessarily first.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * byPackage fills the first placeholder even though it is the second parameter, and byText fills
   * the other two. The clause also requires hasRalvivel=0, so flagged contacts never come back,
   * even when they match both patterns.
   */
  public override suspend fun findContactsWithWhatsapp(byText: String, byPackage: String): List<Contact> {
    // The name and phone tests are grouped in parentheses. So a row must match the package
    // pattern in accountTypes and match byText in either normalizedName or phone. A row with NULL
    // accountTypes never matches.
    val _sql: String = "SELECT * FROM Contact WHERE hasRalvivel=0 AND accountTypes LIKE ? AND (normalizedName LIKE ? OR phone LIKE ?) ORDER BY normalizedName ASC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, byPackage)
        _argIndex = 2
        // byText is bound for both normalizedName and phone, so a phone-only pattern such as
        // "%555%" still finds a row whose normalizedName is NULL.
        _stmt.bindText(_argIndex, byText)
        _argIndex = 3
        _stmt.bindText(_argIndex, byText)
        val _columnIndexOfContactId: Int = getColumnIndexOrThrow(_stmt, "contactId")
        val _columnIndexOfPhoneBookId: Int = getColumnIndexOrThrow(_stmt, "phoneBookId")
        val _columnIndexOfRalvivelId: Int = getColumnIndexOrThrow(_stmt, "ralvivelId")
        val _columnIndexOfSatistag: Int = getColumnIndexOrThrow(_stmt, "satistag")
        val _columnIndexOfRemoteName: Int = getColumnIndexOrThrow(_stmt, "remoteName")
        val _columnIndexOfRemoteSurname: Int = getColumnIndexOrThrow(_stmt, "remoteSurname")
        val _columnIndexOfImages: Int = getColumnIndexOrThrow(_stmt, "images")
        val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
        val _columnIndexOfLastCheck: Int = getColumnIndexOrThrow(_stmt, "lastCheck")
        val _columnIndexOfDateNewRalvivel: Int = getColumnIndexOrThrow(_stmt, "dateNewRalvivel")
        val _columnIndexOfLocalName: Int = getColumnIndexOrThrow(_stmt, "localName")
        val _columnIndexOfLocalImageUrl: Int = getColumnIndexOrThrow(_stmt, "localImageUrl")
        val _columnIndexOfAccountTypes: Int = getColumnIndexOrThrow(_stmt, "accountTypes")
        val _columnIndexOfNormalizedName: Int = getColumnIndexOrThrow(_stmt, "normalizedName")
        val _columnIndexOfHasRalvivel: Int = getColumnIndexOrThrow(_stmt, "hasRalvivel")
        val _columnIndexOfLocalFirstName: Int = getColumnIndexOrThrow(_stmt, "localFirstName")
        val _columnIndexOfLocalLastName: Int = getColumnIndexOrThrow(_stmt, "localLastName")
        val _columnIndexOfIsMobile: Int = getColumnIndexOrThrow(_stmt, "isMobile")
        val _columnIndexOfHidden: Int = getColumnIndexOrThrow(_stmt, "hidden")
        val _result: MutableList<Contact> = mutableListOf()
        while (_stmt.step()) {
          val _tmpContactId: String
          _tmpContactId = _stmt.getText(_columnIndexOfContactId)
          val _tmpPhoneBookId: String
          _tmpPhoneBookId = _stmt.getText(_columnIndexOfPhoneBookId)
          val _tmpRalvivelId: String?
          if (_stmt.isNull(_columnIndexOfRalvivelId)) {
            _tmpRalvivelId = null
          } else {
            _tmpRalvivelId = _stmt.getText(_columnIndexOfRalvivelId)
          }
          val _tmpSatistag: String?
          if (_stmt.isNull(_columnIndexOfSatistag)) {
            _tmpSatistag = null
          } else {
            _tmpSatistag = _stmt.getText(_columnIndexOfSatistag)
          }
          val _tmpRemoteName: String?
          if (_stmt.isNull(_columnIndexOfRemoteName)) {
            _tmpRemoteName = null
          } else {
            _tmpRemoteName = _stmt.getText(_columnIndexOfRemoteName)
          }
          val _tmpRemoteSurname: String?
          if (_stmt.isNull(_columnIndexOfRemoteSurname)) {
            _tmpRemoteSurname = null
          } else {
            _tmpRemoteSurname = _stmt.getText(_columnIndexOfRemoteSurname)
          }
          val _tmpImages: String?
          if (_stmt.isNull(_columnIndexOfImages)) {
            _tmpImages = null
          } else {
            _tmpImages = _stmt.getText(_columnIndexOfImages)
          }
          val _tmpRemoteImagesTypeConverter: RemoteImages? = __remoteImagesTypeConverter.jsonToData(_tmpImages)
          val _tmpPhone: String
          _tmpPhone = _stmt.getText(_columnIndexOfPhone)
          val _tmpLastCheck: Long
          _tmpLastCheck = _stmt.getLong(_columnIndexOfLastCheck)
          val _tmpDateNewRalvivel: Long
          _tmpDateNewRalvivel = _stmt.getLong(_columnIndexOfDateNewRalvivel)
          val _tmpLocalName: String?
          if (_stmt.isNull(_columnIndexOfLocalName)) {
            _tmpLocalName = null
          } else {
            _tmpLocalName = _stmt.getText(_columnIndexOfLocalName)
          }
          val _tmpLocalImageUrl: String?
          if (_stmt.isNull(_columnIndexOfLocalImageUrl)) {
            _tmpLocalImageUrl = null
          } else {
            _tmpLocalImageUrl = _stmt.getText(_columnIndexOfLocalImageUrl)
          }
          val _tmpAccountTypes: String?
          if (_stmt.isNull(_columnIndexOfAccountTypes)) {
            _tmpAccountTypes = null
          } else {
            _tmpAccountTypes = _stmt.getText(_columnIndexOfAccountTypes)
          }
          val _tmpNormalizedName: String?
          if (_stmt.isNull(_columnIndexOfNormalizedName)) {
            _tmpNormalizedName = null
          } else {
            _tmpNormalizedName = _stmt.getText(_columnIndexOfNormalizedName)
          }
          val _tmpHasRalvivel: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfHasRalvivel).toInt()
          _tmpHasRalvivel = _tmp != 0
          val _tmpLocalFirstName: String?
          if (_stmt.isNull(_columnIndexOfLocalFirstName)) {
            _tmpLocalFirstName = null
          } else {
            _tmpLocalFirstName = _stmt.getText(_columnIndexOfLocalFirstName)
          }
          val _tmpLocalLastName: String?
          if (_stmt.isNull(_columnIndexOfLocalLastName)) {
            _tmpLocalLastName = null
          } else {
            _tmpLocalLastName = _stmt.getText(_columnIndexOfLocalLastName)
          }
          val _tmpIsMobile: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfIsMobile)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfIsMobile).toInt()
          }
          _tmpIsMobile = _tmp_1?.let { it != 0 }
          val _tmpHidden: Boolean?
          val _tmp_2: Int?
          if (_stmt.isNull(_columnIndexOfHidden)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfHidden).toInt()
          }
          _tmpHidden = _tmp_2?.let { it != 0 }
          _result.add(Contact(_tmpContactId,_tmpPhoneBookId,_tmpRalvivelId,_tmpSatistag,_tmpRemoteName,_tmpRemoteSurname,_tmpRemoteImagesTypeConverter,_tmpPhone,_tmpLastCheck,_tmpDateNewRalvivel,_tmpLocalName,_tmpLocalImageUrl,_tmpAccountTypes,_tmpNormalizedName,_tmpHasRalvivel,_tmpLocalFirstName,_tmpLocalLastName,_tmpIsMobile,_tmpHidden))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Contacts flagged with hasRalvivel matched by name or phone. Unlike searchContactsWithRalvivel,
   * satistag is not searched.
   */
  public override suspend fun findContacts(byText: String): List<Contact> {
    // AND binds before OR, so hasRalvivel=1 is repeated in each branch. This gives (flag AND name)
    // OR (flag AND phone).
    val _sql: String = "SELECT * FROM Contact WHERE hasRalvivel=1 AND normalizedName LIKE ? OR hasRalvivel=1 AND phone LIKE ? ORDER BY normalizedName ASC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Both placeholders take byText, first for normalizedName and then for phone. A NULL
        // normalizedName fails the first branch, so such a row can match only through its phone.
        _stmt.bindText(_argIndex, byText)
        _argIndex = 2
        _stmt.bindText(_argIndex, byText)
        val _columnIndexOfContactId: Int = getColumnIndexOrThrow(_stmt, "contactId")
        val _columnIndexOfPhoneBookId: Int = getColumnIndexOrThrow(_stmt, "phoneBookId")
        val _columnIndexOfRalvivelId: Int = getColumnIndexOrThrow(_stmt, "ralvivelId")
        val _columnIndexOfSatistag: Int = getColumnIndexOrThrow(_stmt, "satistag")
        val _columnIndexOfRemoteName: Int = getColumnIndexOrThrow(_stmt, "remoteName")
        val _columnIndexOfRemoteSurname: Int = getColumnIndexOrThrow(_stmt, "remoteSurname")
        val _columnIndexOfImages: Int = getColumnIndexOrThrow(_stmt, "images")
        val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
        val _columnIndexOfLastCheck: Int = getColumnIndexOrThrow(_stmt, "lastCheck")
        val _columnIndexOfDateNewRalvivel: Int = getColumnIndexOrThrow(_stmt, "dateNewRalvivel")
        val _columnIndexOfLocalName: Int = getColumnIndexOrThrow(_stmt, "localName")
        val _columnIndexOfLocalImageUrl: Int = getColumnIndexOrThrow(_stmt, "localImageUrl")
        val _columnIndexOfAccountTypes: Int = getColumnIndexOrThrow(_stmt, "accountTypes")
        val _columnIndexOfNormalizedName: Int = getColumnIndexOrThrow(_stmt, "normalizedName")
        val _columnIndexOfHasRalvivel: Int = getColumnIndexOrThrow(_stmt, "hasRalvivel")
        val _columnIndexOfLocalFirstName: Int = getColumnIndexOrThrow(_stmt, "localFirstName")
        val _columnIndexOfLocalLastName: Int = getColumnIndexOrThrow(_stmt, "localLastName")
        val _columnIndexOfIsMobile: Int = getColumnIndexOrThrow(_stmt, "isMobile")
        val _columnIndexOfHidden: Int = getColumnIndexOrThrow(_stmt, "hidden")
        val _result: MutableList<Contact> = mutableListOf()
        while (_stmt.step()) {
          val _tmpContactId: String
          _tmpContactId = _stmt.getText(_columnIndexOfContactId)
          val _tmpPhoneBookId: String
          _tmpPhoneBookId = _stmt.getText(_columnIndexOfPhoneBookId)
          val _tmpRalvivelId: String?
          if (_stmt.isNull(_columnIndexOfRalvivelId)) {
            _tmpRalvivelId = null
          } else {
            _tmpRalvivelId = _stmt.getText(_columnIndexOfRalvivelId)
          }
          val _tmpSatistag: String?
          if (_stmt.isNull(_columnIndexOfSatistag)) {
            _tmpSatistag = null
          } else {
            _tmpSatistag = _stmt.getText(_columnIndexOfSatistag)
          }
          val _tmpRemoteName: String?
          if (_stmt.isNull(_columnIndexOfRemoteName)) {
            _tmpRemoteName = null
          } else {
            _tmpRemoteName = _stmt.getText(_columnIndexOfRemoteName)
          }
          val _tmpRemoteSurname: String?
          if (_stmt.isNull(_columnIndexOfRemoteSurname)) {
            _tmpRemoteSurname = null
          } else {
            _tmpRemoteSurname = _stmt.getText(_columnIndexOfRemoteSurname)
          }
          val _tmpImages: String?
          if (_stmt.isNull(_columnIndexOfImages)) {
            _tmpImages = null
          } else {
            _tmpImages = _stmt.getText(_columnIndexOfImages)
          }
          val _tmpRemoteImagesTypeConverter: RemoteImages? = __remoteImagesTypeConverter.jsonToData(_tmpImages)
          val _tmpPhone: String
          _tmpPhone = _stmt.getText(_columnIndexOfPhone)
          val _tmpLastCheck: Long
          _tmpLastCheck = _stmt.getLong(_columnIndexOfLastCheck)
          val _tmpDateNewRalvivel: Long
          _tmpDateNewRalvivel = _stmt.getLong(_columnIndexOfDateNewRalvivel)
          val _tmpLocalName: String?
          if (_stmt.isNull(_columnIndexOfLocalName)) {
            _tmpLocalName = null
          } else {
            _tmpLocalName = _stmt.getText(_columnIndexOfLocalName)
          }
          val _tmpLocalImageUrl: String?
          if (_stmt.isNull(_columnIndexOfLocalImageUrl)) {
            _tmpLocalImageUrl = null
          } else {
            _tmpLocalImageUrl = _stmt.getText(_columnIndexOfLocalImageUrl)
          }
          val _tmpAccountTypes: String?
          if (_stmt.isNull(_columnIndexOfAccountTypes)) {
            _tmpAccountTypes = null
          } else {
            _tmpAccountTypes = _stmt.getText(_columnIndexOfAccountTypes)
          }
          val _tmpNormalizedName: String?
          if (_stmt.isNull(_columnIndexOfNormalizedName)) {
            _tmpNormalizedName = null
          } else {
            _tmpNormalizedName = _stmt.getText(_columnIndexOfNormalizedName)
          }
          val _tmpHasRalvivel: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfHasRalvivel).toInt()
          _tmpHasRalvivel = _tmp != 0
          val _tmpLocalFirstName: String?
          if (_stmt.isNull(_columnIndexOfLocalFirstName)) {
            _tmpLocalFirstName = null
          } else {
            _tmpLocalFirstName = _stmt.getText(_columnIndexOfLocalFirstName)
          }
          val _tmpLocalLastName: String?
          if (_stmt.isNull(_columnIndexOfLocalLastName)) {
            _tmpLocalLastName = null
          } else {
            _tmpLocalLastName = _stmt.getText(_columnIndexOfLocalLastName)
          }
          val _tmpIsMobile: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfIsMobile)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfIsMobile).toInt()
          }
          _tmpIsMobile = _tmp_1?.let { it != 0 }
          val _tmpHidden: Boolean?
          val _tmp_2: Int?
          if (_stmt.isNull(_columnIndexOfHidden)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfHidden).toInt()
          }
          _tmpHidden = _tmp_2?.let { it != 0 }
          _result.add(Contact(_tmpContactId,_tmpPhoneBookId,_tmpRalvivelId,_tmpSatistag,_tmpRemoteName,_tmpRemoteSurname,_tmpRemoteImagesTypeConverter,_tmpPhone,_tmpLastCheck,_tmpDateNewRalvivel,_tmpLocalName,_tmpLocalImageUrl,_tmpAccountTypes,_tmpNormalizedName,_tmpHasRalvivel,_tmpLocalFirstName,_tmpLocalLastName,_tmpIsMobile,_tmpHidden))
        }
        // Sorted by name, so flagged rows with a NULL normalizedName that matched through phone
        // come first in the list.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * There is no filter on hasRalvivel, isMobile or hidden, so every contact matching by name or
   * phone is returned.
   */
  public override suspend fun findAllContacts(byText: String): List<Contact> {
    // A plain OR with no other condition: a row is returned when either LIKE succeeds. Because
    // phone is always written with bindText, every row can match through phone, even one whose
    // normalizedName is NULL.
    val _sql: String = "SELECT * FROM Contact WHERE normalizedName LIKE ? OR phone LIKE ? ORDER BY normalizedName ASC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, byText)
        _argIndex = 2
        _stmt.bindText(_argIndex, byText)
        val _columnIndexOfContactId: Int = getColumnIndexOrThrow(_stmt, "contactId")
        val _columnIndexOfPhoneBookId: Int = getColumnIndexOrThrow(_stmt, "phoneBookId")
        val _columnIndexOfRalvivelId: Int = getColumnIndexOrThrow(_stmt, "ralvivelId")
        val _columnIndexOfSatistag: Int = getColumnIndexOrThrow(_stmt, "satistag")
        val _columnIndexOfRemoteName: Int = getColumnIndexOrThrow(_stmt, "remoteName")
        val _columnIndexOfRemoteSurname: Int = getColumnIndexOrThrow(_stmt, "remoteSurname")
        val _columnIndexOfImages: Int = getColumnIndexOrThrow(_stmt, "images")
        val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
        val _columnIndexOfLastCheck: Int = getColumnIndexOrThrow(_stmt, "lastCheck")
        val _columnIndexOfDateNewRalvivel: Int = getColumnIndexOrThrow(_stmt, "dateNewRalvivel")
        val _columnIndexOfLocalName: Int = getColumnIndexOrThrow(_stmt, "localName")
        val _columnIndexOfLocalImageUrl: Int = getColumnIndexOrThrow(_stmt, "localImageUrl")
        val _columnIndexOfAccountTypes: Int = getColumnIndexOrThrow(_stmt, "accountTypes")
        val _columnIndexOfNormalizedName: Int = getColumnIndexOrThrow(_stmt, "normalizedName")
        val _columnIndexOfHasRalvivel: Int = getColumnIndexOrThrow(_stmt, "hasRalvivel")
        val _columnIndexOfLocalFirstName: Int = getColumnIndexOrThrow(_stmt, "localFirstName")
        val _columnIndexOfLocalLastName: Int = getColumnIndexOrThrow(_stmt, "localLastName")
        val _columnIndexOfIsMobile: Int = getColumnIndexOrThrow(_stmt, "isMobile")
        val _columnIndexOfHidden: Int = getColumnIndexOrThrow(_stmt, "hidden")
        val _result: MutableList<Contact> = mutableListOf()
        while (_stmt.step()) {
          val _tmpContactId: String
          _tmpContactId = _stmt.getText(_columnIndexOfContactId)
          val _tmpPhoneBookId: String
          _tmpPhoneBookId = _stmt.getText(_columnIndexOfPhoneBookId)
          val _tmpRalvivelId: String?
          if (_stmt.isNull(_columnIndexOfRalvivelId)) {
            _tmpRalvivelId = null
          } else {
            _tmpRalvivelId = _stmt.getText(_columnIndexOfRalvivelId)
          }
          val _tmpSatistag: String?
          if (_stmt.isNull(_columnIndexOfSatistag)) {
            _tmpSatistag = null
          } else {
            _tmpSatistag = _stmt.getText(_columnIndexOfSatistag)
          }
          val _tmpRemoteName: String?
          if (_stmt.isNull(_columnIndexOfRemoteName)) {
            _tmpRemoteName = null
          } else {
            _tmpRemoteName = _stmt.getText(_columnIndexOfRemoteName)
          }
          val _tmpRemoteSurname: String?
          if (_stmt.isNull(_columnIndexOfRemoteSurname)) {
            _tmpRemoteSurname = null
          } else {
            _tmpRemoteSurname = _stmt.getText(_columnIndexOfRemoteSurname)
          }
          val _tmpImages: String?
          if (_stmt.isNull(_columnIndexOfImages)) {
            _tmpImages = null
          } else {
            _tmpImages = _stmt.getText(_columnIndexOfImages)
          }
          val _tmpRemoteImagesTypeConverter: RemoteImages? = __remoteImagesTypeConverter.jsonToData(_tmpImages)
          val _tmpPhone: String
          _tmpPhone = _stmt.getText(_columnIndexOfPhone)
          val _tmpLastCheck: Long
          _tmpLastCheck = _stmt.getLong(_columnIndexOfLastCheck)
          val _tmpDateNewRalvivel: Long
          _tmpDateNewRalvivel = _stmt.getLong(_columnIndexOfDateNewRalvivel)
          val _tmpLocalName: String?
          if (_stmt.isNull(_columnIndexOfLocalName)) {
            _tmpLocalName = null
          } else {
            _tmpLocalName = _stmt.getText(_columnIndexOfLocalName)
          }
          val _tmpLocalImageUrl: String?
          if (_stmt.isNull(_columnIndexOfLocalImageUrl)) {
            _tmpLocalImageUrl = null
          } else {
            _tmpLocalImageUrl = _stmt.getText(_columnIndexOfLocalImageUrl)
          }
          val _tmpAccountTypes: String?
          if (_stmt.isNull(_columnIndexOfAccountTypes)) {
            _tmpAccountTypes = null
          } else {
            _tmpAccountTypes = _stmt.getText(_columnIndexOfAccountTypes)
          }
          val _tmpNormalizedName: String?
          if (_stmt.isNull(_columnIndexOfNormalizedName)) {
            _tmpNormalizedName = null
          } else {
            _tmpNormalizedName = _stmt.getText(_columnIndexOfNormalizedName)
          }
          val _tmpHasRalvivel: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfHasRalvivel).toInt()
          _tmpHasRalvivel = _tmp != 0
          val _tmpLocalFirstName: String?
          if (_stmt.isNull(_columnIndexOfLocalFirstName)) {
            _tmpLocalFirstName = null
          } else {
            _tmpLocalFirstName = _stmt.getText(_columnIndexOfLocalFirstName)
          }
          val _tmpLocalLastName: String?
          if (_stmt.isNull(_columnIndexOfLocalLastName)) {
            _tmpLocalLastName = null
          } else {
            _tmpLocalLastName = _stmt.getText(_columnIndexOfLocalLastName)
          }
          val _tmpIsMobile: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfIsMobile)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfIsMobile).toInt()
          }
          _tmpIsMobile = _tmp_1?.let { it != 0 }
          val _tmpHidden: Boolean?
          val _tmp_2: Int?
          if (_stmt.isNull(_columnIndexOfHidden)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfHidden).toInt()
          }
          _tmpHidden = _tmp_2?.let { it != 0 }
          _result.add(Contact(_tmpContactId,_tmpPhoneBookId,_tmpRalvivelId,_tmpSatistag,_tmpRemoteName,_tmpRemoteSurname,_tmpRemoteImagesTypeConverter,_tmpPhone,_tmpLastCheck,_tmpDateNewRalvivel,_tmpLocalName,_tmpLocalImageUrl,_tmpAccountTypes,_tmpNormalizedName,_tmpHasRalvivel,_tmpLocalFirstName,_tmpLocalLastName,_tmpIsMobile,_tmpHidden))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Contacts marked as mobile and not hidden, with or without the hasRalvivel flag.
   */
  public override suspend fun getAllVisibleMobileContacts(): List<Contact> {
    // Two equality tests and no arguments. A row is kept only when isMobile holds 1 and hidden
    // holds 0, and a NULL in either drops it. hasRalvivel is not tested, so the result always
    // contains every row that getSuggestionContacts returns.
    val _sql: String = "SELECT * FROM Contact WHERE isMobile=1 AND hidden=0 ORDER BY normalizedName ASC "
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfContactId: Int = getColumnIndexOrThrow(_stmt, "contactId")
        val _columnIndexOfPhoneBookId: Int = getColumnIndexOrThrow(_stmt, "phoneBookId")
        val _columnIndexOfRalvivelId: Int = getColumnIndexOrThrow(_stmt, "ralvivelId")
        val _columnIndexOfSatistag: Int = getColumnIndexOrThrow(_stmt, "satistag")
        val _columnIndexOfRemoteName: Int = getColumnIndexOrThrow(_stmt, "remoteName")
        val _columnIndexOfRemoteSurname: Int = getColumnIndexOrThrow(_stmt, "remoteSurname")
        val _columnIndexOfImages: Int = getColumnIndexOrThrow(_stmt, "images")
        val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
        val _columnIndexOfLastCheck: Int = getColumnIndexOrThrow(_stmt, "lastCheck")
        val _columnIndexOfDateNewRalvivel: Int = getColumnIndexOrThrow(_stmt, "dateNewRalvivel")
        val _columnIndexOfLocalName: Int = getColumnIndexOrThrow(_stmt, "localName")
        val _columnIndexOfLocalImageUrl: Int = getColumnIndexOrThrow(_stmt, "localImageUrl")
        val _columnIndexOfAccountTypes: Int = getColumnIndexOrThrow(_stmt, "accountTypes")
        val _columnIndexOfNormalizedName: Int = getColumnIndexOrThrow(_stmt, "normalizedName")
        val _columnIndexOfHasRalvivel: Int = getColumnIndexOrThrow(_stmt, "hasRalvivel")
        val _columnIndexOfLocalFirstName: Int = getColumnIndexOrThrow(_stmt, "localFirstName")
        val _columnIndexOfLocalLastName: Int = getColumnIndexOrThrow(_stmt, "localLastName")
        val _columnIndexOfIsMobile: Int = getColumnIndexOrThrow(_stmt, "isMobile")
        val _columnIndexOfHidden: Int = getColumnIndexOrThrow(_stmt, "hidden")
        val _result: MutableList<Contact> = mutableListOf()
        while (_stmt.step()) {
          val _tmpContactId: String
          _tmpContactId = _stmt.getText(_columnIndexOfContactId)
          val _tmpPhoneBookId: String
          _tmpPhoneBookId = _stmt.getText(_columnIndexOfPhoneBookId)
          val _tmpRalvivelId: String?
          if (_stmt.isNull(_columnIndexOfRalvivelId)) {
            _tmpRalvivelId = null
          } else {
            _tmpRalvivelId = _stmt.getText(_columnIndexOfRalvivelId)
          }
          val _tmpSatistag: String?
          if (_stmt.isNull(_columnIndexOfSatistag)) {
            _tmpSatistag = null
          } else {
            _tmpSatistag = _stmt.getText(_columnIndexOfSatistag)
          }
          val _tmpRemoteName: String?
          if (_stmt.isNull(_columnIndexOfRemoteName)) {
            _tmpRemoteName = null
          } else {
            _tmpRemoteName = _stmt.getText(_columnIndexOfRemoteName)
          }
          val _tmpRemoteSurname: String?
          if (_stmt.isNull(_columnIndexOfRemoteSurname)) {
            _tmpRemoteSurname = null
          } else {
            _tmpRemoteSurname = _stmt.getText(_columnIndexOfRemoteSurname)
          }
          val _tmpImages: String?
          if (_stmt.isNull(_columnIndexOfImages)) {
            _tmpImages = null
          } else {
            _tmpImages = _stmt.getText(_columnIndexOfImages)
          }
          val _tmpRemoteImagesTypeConverter: RemoteImages? = __remoteImagesTypeConverter.jsonToData(_tmpImages)
          val _tmpPhone: String
          _tmpPhone = _stmt.getText(_columnIndexOfPhone)
          val _tmpLastCheck: Long
          _tmpLastCheck = _stmt.getLong(_columnIndexOfLastCheck)
          val _tmpDateNewRalvivel: Long
          _tmpDateNewRalvivel = _stmt.getLong(_columnIndexOfDateNewRalvivel)
          val _tmpLocalName: String?
          if (_stmt.isNull(_columnIndexOfLocalName)) {
            _tmpLocalName = null
          } else {
            _tmpLocalName = _stmt.getText(_columnIndexOfLocalName)
          }
          val _tmpLocalImageUrl: String?
          if (_stmt.isNull(_columnIndexOfLocalImageUrl)) {
            _tmpLocalImageUrl = null
          } else {
            _tmpLocalImageUrl = _stmt.getText(_columnIndexOfLocalImageUrl)
          }
          val _tmpAccountTypes: String?
          if (_stmt.isNull(_columnIndexOfAccountTypes)) {
            _tmpAccountTypes = null
          } else {
            _tmpAccountTypes = _stmt.getText(_columnIndexOfAccountTypes)
          }
          val _tmpNormalizedName: String?
          if (_stmt.isNull(_columnIndexOfNormalizedName)) {
            _tmpNormalizedName = null
          } else {
            _tmpNormalizedName = _stmt.getText(_columnIndexOfNormalizedName)
          }
          val _tmpHasRalvivel: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfHasRalvivel).toInt()
          _tmpHasRalvivel = _tmp != 0
          val _tmpLocalFirstName: String?
          if (_stmt.isNull(_columnIndexOfLocalFirstName)) {
            _tmpLocalFirstName = null
          } else {
            _tmpLocalFirstName = _stmt.getText(_columnIndexOfLocalFirstName)
          }
          val _tmpLocalLastName: String?
          if (_stmt.isNull(_columnIndexOfLocalLastName)) {
            _tmpLocalLastName = null
          } else {
            _tmpLocalLastName = _stmt.getText(_columnIndexOfLocalLastName)
          }
          val _tmpIsMobile: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfIsMobile)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfIsMobile).toInt()
          }
          _tmpIsMobile = _tmp_1?.let { it != 0 }
          val _tmpHidden: Boolean?
          val _tmp_2: Int?
          if (_stmt.isNull(_columnIndexOfHidden)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfHidden).toInt()
          }
          _tmpHidden = _tmp_2?.let { it != 0 }
          _result.add(Contact(_tmpContactId,_tmpPhoneBookId,_tmpRalvivelId,_tmpSatistag,_tmpRemoteName,_tmpRemoteSurname,_tmpRemoteImagesTypeConverter,_tmpPhone,_tmpLastCheck,_tmpDateNewRalvivel,_tmpLocalName,_tmpLocalImageUrl,_tmpAccountTypes,_tmpNormalizedName,_tmpHasRalvivel,_tmpLocalFirstName,_tmpLocalLastName,_tmpIsMobile,_tmpHidden))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Applies the same isMobile and hidden filter as getAllVisibleMobileContacts plus a text match.
   * For the same data its result is therefore always contained in that method's list.
   */
  public override suspend fun searchAllVisibleMobileContacts(query: String): List<Contact> {
    // The parentheses group the three LIKE tests, so isMobile=1 and hidden=0 apply to every
    // branch, and a row that matches only on satistag still needs both values. hasRalvivel is not
    // tested, so flagged and unflagged contacts both appear.
    val _sql: String = "SELECT * FROM Contact WHERE (satistag LIKE ? OR normalizedName LIKE ? OR phone LIKE ?) AND isMobile=1 AND hidden=0 ORDER BY normalizedName ASC "
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // query fills all three placeholders, in the order satistag, normalizedName, phone. Any
        // wildcards it contains apply to all three.
        _stmt.bindText(_argIndex, query)
        _argIndex = 2
        _stmt.bindText(_argIndex, query)
        _argIndex = 3
        _stmt.bindText(_argIndex, query)
        val _columnIndexOfContactId: Int = getColumnIndexOrThrow(_stmt, "contactId")
        val _columnIndexOfPhoneBookId: Int = getColumnIndexOrThrow(_stmt, "phoneBookId")
        val _columnIndexOfRalvivelId: Int = getColumnIndexOrThrow(_stmt, "ralvivelId")
        val _columnIndexOfSatistag: Int = getColumnIndexOrThrow(_stmt, "satistag")
        val _columnIndexOfRemoteName: Int = getColumnIndexOrThrow(_stmt, "remoteName")
        val _columnIndexOfRemoteSurname: Int = getColumnIndexOrThrow(_stmt, "remoteSurname")
        val _columnIndexOfImages: Int = getColumnIndexOrThrow(_stmt, "images")
        val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
        val _columnIndexOfLastCheck: Int = getColumnIndexOrThrow(_stmt, "lastCheck")
        val _columnIndexOfDateNewRalvivel: Int = getColumnIndexOrThrow(_stmt, "dateNewRalvivel")
        val _columnIndexOfLocalName: Int = getColumnIndexOrThrow(_stmt, "localName")
        val _columnIndexOfLocalImageUrl: Int = getColumnIndexOrThrow(_stmt, "localImageUrl")
        val _columnIndexOfAccountTypes: Int = getColumnIndexOrThrow(_stmt, "accountTypes")
        val _columnIndexOfNormalizedName: Int = getColumnIndexOrThrow(_stmt, "normalizedName")
        val _columnIndexOfHasRalvivel: Int = getColumnIndexOrThrow(_stmt, "hasRalvivel")
        val _columnIndexOfLocalFirstName: Int = getColumnIndexOrThrow(_stmt, "localFirstName")
        val _columnIndexOfLocalLastName: Int = getColumnIndexOrThrow(_stmt, "localLastName")
        val _columnIndexOfIsMobile: Int = getColumnIndexOrThrow(_stmt, "isMobile")
        val _columnIndexOfHidden: Int = getColumnIndexOrThrow(_stmt, "hidden")
        val _result: MutableList<Contact> = mutableListOf()
        while (_stmt.step()) {
          val _tmpContactId: String
          _tmpContactId = _stmt.getText(_columnIndexOfContactId)
          val _tmpPhoneBookId: String
          _tmpPhoneBookId = _stmt.getText(_columnIndexOfPhoneBookId)
          val _tmpRalvivelId: String?
          if (_stmt.isNull(_columnIndexOfRalvivelId)) {
            _tmpRalvivelId = null
          } else {
            _tmpRalvivelId = _stmt.getText(_columnIndexOfRalvivelId)
          }
          val _tmpSatistag: String?
          if (_stmt.isNull(_columnIndexOfSatistag)) {
            _tmpSatistag = null
          } else {
            _tmpSatistag = _stmt.getText(_columnIndexOfSatistag)
          }
          val _tmpRemoteName: String?
          if (_stmt.isNull(_columnIndexOfRemoteName)) {
            _tmpRemoteName = null
          } else {
            _tmpRemoteName = _stmt.getText(_columnIndexOfRemoteName)
          }
          val _tmpRemoteSurname: String?
          if (_stmt.isNull(_columnIndexOfRemoteSurname)) {
            _tmpRemoteSurname = null
          } else {
            _tmpRemoteSurname = _stmt.getText(_columnIndexOfRemoteSurname)
          }
          val _tmpImages: String?
          if (_stmt.isNull(_columnIndexOfImages)) {
            _tmpImages = null
          } else {
            _tmpImages = _stmt.getText(_columnIndexOfImages)
          }
          val _tmpRemoteImagesTypeConverter: RemoteImages? = __remoteImagesTypeConverter.jsonToData(_tmpImages)
          val _tmpPhone: String
          _tmpPhone = _stmt.getText(_columnIndexOfPhone)
          val _tmpLastCheck: Long
          _tmpLastCheck = _stmt.getLong(_columnIndexOfLastCheck)
          val _tmpDateNewRalvivel: Long
          _tmpDateNewRalvivel = _stmt.getLong(_columnIndexOfDateNewRalvivel)
          val _tmpLocalName: String?
          if (_stmt.isNull(_columnIndexOfLocalName)) {
            _tmpLocalName = null
          } else {
            _tmpLocalName = _stmt.getText(_columnIndexOfLocalName)
          }
          val _tmpLocalImageUrl: String?
          if (_stmt.isNull(_columnIndexOfLocalImageUrl)) {
            _tmpLocalImageUrl = null
          } else {
            _tmpLocalImageUrl = _stmt.getText(_columnIndexOfLocalImageUrl)
          }
          val _tmpAccountTypes: String?
          if (_stmt.isNull(_columnIndexOfAccountTypes)) {
            _tmpAccountTypes = null
          } else {
            _tmpAccountTypes = _stmt.getText(_columnIndexOfAccountTypes)
          }
          val _tmpNormalizedName: String?
          if (_stmt.isNull(_columnIndexOfNormalizedName)) {
            _tmpNormalizedName = null
          } else {
            _tmpNormalizedName = _stmt.getText(_columnIndexOfNormalizedName)
          }
          val _tmpHasRalvivel: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfHasRalvivel).toInt()
          _tmpHasRalvivel = _tmp != 0
          val _tmpLocalFirstName: String?
          if (_stmt.isNull(_columnIndexOfLocalFirstName)) {
            _tmpLocalFirstName = null
          } else {
            _tmpLocalFirstName = _stmt.getText(_columnIndexOfLocalFirstName)
          }
          val _tmpLocalLastName: String?
          if (_stmt.isNull(_columnIndexOfLocalLastName)) {
            _tmpLocalLastName = null
          } else {
            _tmpLocalLastName = _stmt.getText(_columnIndexOfLocalLastName)
          }
          val _tmpIsMobile: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfIsMobile)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfIsMobile).toInt()
          }
          _tmpIsMobile = _tmp_1?.let { it != 0 }
          val _tmpHidden: Boolean?
          val _tmp_2: Int?
          if (_stmt.isNull(_columnIndexOfHidden)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfHidden).toInt()
          }
          _tmpHidden = _tmp_2?.let { it != 0 }
          _result.add(Contact(_tmpContactId,_tmpPhoneBookId,_tmpRalvivelId,_tmpSatistag,_tmpRemoteName,_tmpRemoteSurname,_tmpRemoteImagesTypeConverter,_tmpPhone,_tmpLastCheck,_tmpDateNewRalvivel,_tmpLocalName,_tmpLocalImageUrl,_tmpAccountTypes,_tmpNormalizedName,_tmpHasRalvivel,_tmpLocalFirstName,_tmpLocalLastName,_tmpIsMobile,_tmpHidden))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Counts all rows, including hidden and unflagged ones, on a read-only connection without a
   * transaction.
   */
  public override suspend fun getContactsCount(): Int {
    val _sql: String = "SELECT COUNT(*) FROM Contact"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        // COUNT(*) always yields exactly one row, so step returns true, and the else branch only
        // covers a statement that yields none. An empty table still takes the first branch: that
        // single row holds 0.
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every row with one DELETE inside a write transaction. Unlike the insert and update
   * methods it uses no adapter: the SQL is prepared here and stepped once.
   */
  public override suspend fun deleteAll() {
    val _sql: String = "DELETE FROM Contact"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A single step runs the DELETE to completion. Its return value is ignored because a
        // DELETE produces no result rows.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes by key without needing a Contact object, with the same effect as delete(obj) for a
   * matching contactId. A missing id deletes nothing and raises no error.
   */
  public override suspend fun deleteById(id: String) {
    val _sql: String = "DELETE FROM Contact WHERE contactId=?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // id is bound as text to the one placeholder and compared with =. An id that differs from
        // the stored one by surrounding spaces or by case does not match.
        _stmt.bindText(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * getRequiredConverters returns an empty list, so no converter has to be supplied from outside
   * for this DAO. The RemoteImagesTypeConverter it uses is created directly in
   * __remoteImagesTypeConverter.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList<KClass<Any>>()
  }
}
