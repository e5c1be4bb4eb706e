package com.ralvivel.commons.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.ralvivel.commons.db.entity.RequestPaymentDB
import javax.`annotation`.processing.Generated
import kotlin.collections.emptyList
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class RequestPaymentDao_Impl(
  __db: RoomDatabase,
) : RequestPaymentDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfRequestPaymentDB: EntityInsertAdapter<RequestPaymentDB>

  private val __deleteAdapterOfRequestPaymentDB: EntityDeleteOrUpdateAdapter<RequestPaymentDB>

  private val __updateAdapterOfRequestPaymentDB: EntityDeleteOrUpdateAdapter<RequestPaymentDB>

  private val __updateAdapterOfRequestPaymentDBMultiple:
      EntityDeleteOrUpdateAdapter<RequestPaymentDB>
  init {
    this.__db = __db
    this.__insertAdapterOfRequestPaymentDB = object : EntityInsertAdapter<RequestPaymentDB>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `RequestPaymentDB` (`id`,`amount_unit`,`currency`,`insert_date`,`operation_direction`,`debtor_id`,`debtor_name`,`debtor_surname`,`debtor_phone_number`,`debtor_thumb`,`debtor_actor_type`,`creditor_id`,`creditor_name`,`creditor_surname`,`creditor_phone_number`,`creditor_thumb`,`creditor_actor_type`,`actor_type`,`comments`,`local_token`,`local_state`,`first_comment_text`,`last_reminder_date`,`next_reminder_date`,`owner`,`_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: RequestPaymentDB) {
        statement.bindText(1, entity.id)
        statement.bindLong(2, entity.amountUnit)
        statement.bindText(3, entity.currency)
        statement.bindLong(4, entity.insertDate)
        val _tmpOperationDirection_1: String? = entity.operationDirection
        if (_tmpOperationDirection_1 == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpOperationDirection_1)
        }
        val _tmpDebtorId_1: String? = entity.debtorId
        if (_tmpDebtorId_1 == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpDebtorId_1)
        }
        val _tmpDebtorName_1: String? = entity.debtorName
        if (_tmpDebtorName_1 == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpDebtorName_1)
        }
        val _tmpDebtorSurname_1: String? = entity.debtorSurname
        if (_tmpDebtorSurname_1 == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpDebtorSurname_1)
        }
        val _tmpDebtorPhoneNumber_1: String? = entity.debtorPhoneNumber
        if (_tmpDebtorPhoneNumber_1 == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpDebtorPhoneNumber_1)
        }
        val _tmpDebtorThumb_1: String? = entity.debtorThumb
        if (_tmpDebtorThumb_1 == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpDebtorThumb_1)
        }
        val _tmpDebtorActorType_1: String? = entity.debtorActorType
        if (_tmpDebtorActorType_1 == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpDebtorActorType_1)
        }
        val _tmpCreditorId_1: String? = entity.creditorId
        if (_tmpCreditorId_1 == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpCreditorId_1)
        }
        val _tmpCreditorName_1: String? = entity.creditorName
        if (_tmpCreditorName_1 == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpCreditorName_1)
        }
        val _tmpCreditorSurname_1: String? = entity.creditorSurname
        if (_tmpCreditorSurname_1 == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpCreditorSurname_1)
        }
        val _tmpCreditorPhoneNumber_1: String? = entity.creditorPhoneNumber
        if (_tmpCreditorPhoneNumber_1 == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpCreditorPhoneNumber_1)
        }
        val _tmpCreditorThumb_1: String? = entity.creditorThumb
        if (_tmpCreditorThumb_1 == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpCreditorThumb_1)
        }
        val _tmpCreditorActorType_1: String? = entity.creditorActorType
        if (_tmpCreditorActorType_1 == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpCreditorActorType_1)
        }
        statement.bindText(18, entity.actorType)
        val _tmpComments_1: String? = entity.comments
        if (_tmpComments_1 == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmpComments_1)
        }
        statement.bindText(20, entity.localToken)
        statement.bindText(21, entity.localState)
        val _tmpFirstCommentText_1: String? = entity.firstCommentText
        if (_tmpFirstCommentText_1 == null) {
          statement.bindNull(22)
        } else {
          statement.bindText(22, _tmpFirstCommentText_1)
        }
        statement.bindLong(23, entity.lastReminderDate)
        statement.bindLong(24, entity.nextReminderDate)
        val _tmpOwner_1: String? = entity.owner
        if (_tmpOwner_1 == null) {
          statement.bindNull(25)
        } else {
          statement.bindText(25, _tmpOwner_1)
        }
        statement.bindLong(26, entity._id)
      }
    }
    this.__deleteAdapterOfRequestPaymentDB = object : EntityDeleteOrUpdateAdapter<RequestPaymentDB>() {
      protected override fun createQuery(): String =
          "DELETE FROM `RequestPaymentDB` WHERE `_id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: RequestPaymentDB) {
        statement.bindLong(1, entity._id)
      }
    }
    this.__updateAdapterOfRequestPaymentDB = object :
        EntityDeleteOrUpdateAdapter<RequestPaymentDB>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `RequestPaymentDB` SET `id` = ?,`amount_unit` = ?,`currency` = ?,`insert_date` = ?,`operation_direction` = ?,`debtor_id` = ?,`debtor_name` = ?,`debtor_surname` = ?,`debtor_phone_number` = ?,`debtor_thumb` = ?,`debtor_actor_type` = ?,`creditor_id` = ?,`creditor_name` = ?,`creditor_surname` = ?,`creditor_phone_number` = ?,`creditor_thumb` = ?,`creditor_actor_type` = ?,`actor_type` = ?,`comments` = ?,`local_token` = ?,`local_state` = ?,`first_comment_text` = ?,`last_reminder_date` = ?,`next_reminder_date` = ?,`owner` = ?,`_id` = ? WHERE `_id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: RequestPaymentDB) {
        statement.bindText(1, entity.id)
        statement.bindLong(2, entity.amountUnit)
        statement.bindText(3, entity.currency)
        statement.bindLong(4, entity.insertDate)
        val _tmpOperationDirection_1: String? = entity.operationDirection
        if (_tmpOperationDirection_1 == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpOperationDirection_1)
        }
        val _tmpDebtorId_1: String? = entity.debtorId
        if (_tmpDebtorId_1 == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpDebtorId_1)
        }
        val _tmpDebtorName_1: String? = entity.debtorName
        if (_tmpDebtorName_1 == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpDebtorName_1)
        }
        val _tmpDebtorSurname_1: String? = entity.debtorSurname
        if (_tmpDebtorSurname_1 == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpDebtorSurname_1)
        }
        val _tmpDebtorPhoneNumber_1: String? = entity.debtorPhoneNumber
        if (_tmpDebtorPhoneNumber_1 == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpDebtorPhoneNumber_1)
        }
        val _tmpDebtorThumb_1: String? = entity.debtorThumb
        if (_tmpDebtorThumb_1 == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpDebtorThumb_1)
        }
        val _tmpDebtorActorType_1: String? = entity.debtorActorType
        if (_tmpDebtorActorType_1 == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpDebtorActorType_1)
        }
        val _tmpCreditorId_1: String? = entity.creditorId
        if (_tmpCreditorId_1 == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpCreditorId_1)
        }
        val _tmpCreditorName_1: String? = entity.creditorName
        if (_tmpCreditorName_1 == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpCreditorName_1)
        }
        val _tmpCreditorSurname_1: String? = entity.creditorSurname
        if (_tmpCreditorSurname_1 == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpCreditorSurname_1)
        }
        val _tmpCreditorPhoneNumber_1: String? = entity.creditorPhoneNumber
        if (_tmpCreditorPhoneNumber_1 == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpCreditorPhoneNumber_1)
        }
        val _tmpCreditorThumb_1: String? = entity.creditorThumb
        if (_tmpCreditorThumb_1 == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpCreditorThumb_1)
        }
        val _tmpCreditorActorType_1: String? = entity.creditorActorType
        if (_tmpCreditorActorType_1 == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpCreditorActorType_1)
        }
        statement.bindText(18, entity.actorType)
        val _tmpComments_1: String? = entity.comments
        if (_tmpComments_1 == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmpComments_1)
        }
        statement.bindText(20, entity.localToken)
        statement.bindText(21, entity.localState)
        val _tmpFirstCommentText_1: String? = entity.firstCommentText
        if (_tmpFirstCommentText_1 == null) {
          statement.bindNull(22)
        } else {
          statement.bindText(22, _tmpFirstCommentText_1)
        }
        statement.bindLong(23, entity.lastReminderDate)
        statement.bindLong(24, entity.nextReminderDate)
        val _tmpOwner_1: String? = entity.owner
        if (_tmpOwner_1 == null) {
          statement.bindNull(25)
        } else {
          statement.bindText(25, _tmpOwner_1)
        }
        statement.bindLong(26, entity._id)
        statement.bindLong(27, entity._id)
      }
    }
    this.__updateAdapterOfRequestPaymentDBMultiple = object :
        EntityDeleteOrUpdateAdapter<RequestPaymentDB>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `RequestPaymentDB` SET `id` = ?,`amount_unit` = ?,`currency` = ?,`insert_date` = ?,`operation_direction` = ?,`debtor_id` = ?,`debtor_name` = ?,`debtor_surname` = ?,`debtor_phone_number` = ?,`debtor_thumb` = ?,`debtor_actor_type` = ?,`creditor_id` = ?,`creditor_name` = ?,`creditor_surname` = ?,`creditor_phone_number` = ?,`creditor_thumb` = ?,`creditor_actor_type` = ?,`actor_type` = ?,`comments` = ?,`local_token` = ?,`local_state` = ?,`first_comment_text` = ?,`last_reminder_date` = ?,`next_reminder_date` = ?,`owner` = ?,`_id` = ? WHERE `_id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: RequestPaymentDB) {
        statement.bindText(1, entity.id)
        statement.bindLong(2, entity.amountUnit)
        statement.bindText(3, entity.currency)
        statement.bindLong(4, entity.insertDate)
        val _tmpOperationDirection_1: String? = entity.operationDirection
        if (_tmpOperationDirection_1 == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpOperationDirection_1)
        }
        val _tmpDebtorId_1: String? = entity.debtorId
        if (_tmpDebtorId_1 == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpDebtorId_1)
        }
        val _tmpDebtorName_1: String? = entity.debtorName
        if (_tmpDebtorName_1 == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpDebtorName_1)
        }
        val _tmpDebtorSurname_1: String? = entity.debtorSurname
        if (_tmpDebtorSurname_1 == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpDebtorSurname_1)
        }
        val _tmpDebtorPhoneNumber_1: String? = entity.debtorPhoneNumber
        if (_tmpDebtorPhoneNumber_1 == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpDebtorPhoneNumber_1)
        }
        val _tmpDebtorThumb_1: String? = entity.debtorThumb
        if (_tmpDebtorThumb_1 == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpDebtorThumb_1)
        }
        val _tmpDebtorActorType_1: String? = entity.debtorActorType
        if (_tmpDebtorActorType_1 == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpDebtorActorType_1)
        }
        val _tmpCreditorId_1: String? = entity.creditorId
        if (_tmpCreditorId_1 == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpCreditorId_1)
        }
        val _tmpCreditorName_1: String? = entity.creditorName
        if (_tmpCreditorName_1 == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpCreditorName_1)
        }
        val _tmpCreditorSurname_1: String? = entity.creditorSurname
        if (_tmpCreditorSurname_1 == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpCreditorSurname_1)
        }
        val _tmpCreditorPhoneNumber_1: String? = entity.creditorPhoneNumber
        if (_tmpCreditorPhoneNumber_1 == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpCreditorPhoneNumber_1)
        }
        val _tmpCreditorThumb_1: String? = entity.creditorThumb
        if (_tmpCreditorThumb_1 == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpCreditorThumb_1)
        }
        val _tmpCreditorActorType_1: String? = entity.creditorActorType
        if (_tmpCreditorActorType_1 == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpCreditorActorType_1)
        }
        statement.bindText(18, entity.actorType)
        val _tmpComments_1: String? = entity.comments
        if (_tmpComments_1 == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmpComments_1)
        }
        statement.bindText(20, entity.localToken)
        statement.bindText(21, entity.localState)
        val _tmpFirstCommentText_1: String? = entity.firstCommentText
        if (_tmpFirstCommentText_1 == null) {
          statement.bindNull(22)
        } else {
          statement.bindText(22, _tmpFirstCommentText_1)
        }
        statement.bindLong(23, entity.lastReminderDate)
        statement.bindLong(24, entity.nextReminderDate)
        val _tmpOwner_1: String? = entity.owner
        if (_tmpOwner_1 == null) {
          statement.bindNull(25)
        } else {
          statement.bindText(25, _tmpOwner_1)
        }
        statement.bindLong(26, entity._id)
        statement.bindLong(27, entity._id)
      }
    }
  }

  public override suspend fun insertWithResult(obj: RequestPaymentDB): Long = performSuspending(__db, false, true) { _connection ->
    val _result: Long = __insertAdapterOfRequestPaymentDB.insertAndReturnId(_connection, obj)
    _result
  }

  public override suspend fun insert(obj: RequestPaymentDB): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfRequestPaymentDB.insert(_connection, obj)
  }

  public override suspend fun insert(obj: Array<RequestPaymentDB>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfRequestPaymentDB.insert(_connection, obj)
  }

  public override suspend fun setRequest(request: RequestPaymentDB): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfRequestPaymentDB.insert(_connection, request)
  }

  public override suspend fun delete(obj: RequestPaymentDB): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfRequestPaymentDB.handle(_connection, obj)
  }

  public override suspend fun updateWithResult(obj: RequestPaymentDB): Int = performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    _result += __updateAdapterOfRequestPaymentDB.handle(_connection, obj)
    _result
  }

  public override suspend fun update(obj: RequestPaymentDB): Int = performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    _result += __updateAdapterOfRequestPaymentDB.handle(_connection, obj)
    _result
  }

  public override suspend fun update(vararg obj: RequestPaymentDB): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfRequestPaymentDBMultiple.handleMultiple(_connection, obj)
  }

  public override fun getRequestByIdOld(id: String): RequestPaymentDB? {
    val _sql: String = "SELECT * FROM RequestPaymentDB WHERE id=? "
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAmountUnit: Int = getColumnIndexOrThrow(_stmt, "amount_unit")
        val _columnIndexOfCurrency: Int = getColumnIndexOrThrow(_stmt, "currency")
        val _columnIndexOfInsertDate: Int = getColumnIndexOrThrow(_stmt, "insert_date")
        val _columnIndexOfOperationDirection: Int = getColumnIndexOrThrow(_stmt, "operation_direction")
        val _columnIndexOfDebtorId: Int = getColumnIndexOrThrow(_stmt, "debtor_id")
        val _columnIndexOfDebtorName: Int = getColumnIndexOrThrow(_stmt, "debtor_name")
        val _columnIndexOfDebtorSurname: Int = getColumnIndexOrThrow(_stmt, "debtor_surname")
        val _columnIndexOfDebtorPhoneNumber: Int = getColumnIndexOrThrow(_stmt, "debtor_phone_number")
        val _columnIndexOfDebtorThumb: Int = getColumnIndexOrThrow(_stmt, "debtor_thumb")
        val _columnIndexOfDebtorActorType: Int = getColumnIndexOrThrow(_stmt, "debtor_actor_type")
        val _columnIndexOfCreditorId: Int = getColumnIndexOrThrow(_stmt, "creditor_id")
        val _columnIndexOfCreditorName: Int = getColumnIndexOrThrow(_stmt, "creditor_name")
        val _columnIndexOfCreditorSurname: Int = getColumnIndexOrThrow(_stmt, "creditor_surname")
        val _columnIndexOfCreditorPhoneNumber: Int = getColumnIndexOrThrow(_stmt, "creditor_phone_number")
        val _columnIndexOfCreditorThumb: Int = getColumnIndexOrThrow(_stmt, "creditor_thumb")
        val _columnIndexOfCreditorActorType: Int = getColumnIndexOrThrow(_stmt, "creditor_actor_type")
        val _columnIndexOfActorType: Int = getColumnIndexOrThrow(_stmt, "actor_type")
        val _columnIndexOfComments: Int = getColumnIndexOrThrow(_stmt, "comments")
        val _columnIndexOfLocalToken: Int = getColumnIndexOrThrow(_stmt, "local_token")
        val _columnIndexOfLocalState: Int = getColumnIndexOrThrow(_stmt, "local_state")
        val _columnIndexOfFirstCommentText: Int = getColumnIndexOrThrow(_stmt, "first_comment_text")
        val _columnIndexOfLastReminderDate: Int = getColumnIndexOrThrow(_stmt, "last_reminder_date")
        val _columnIndexOfNextReminderDate: Int = getColumnIndexOrThrow(_stmt, "next_reminder_date")
        val _columnIndexOfOwner: Int = getColumnIndexOrThrow(_stmt, "owner")
        val _columnIndexOfDbId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _result: RequestPaymentDB?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAmountUnit: Long
          _tmpAmountUnit = _stmt.getLong(_columnIndexOfAmountUnit)
          val _tmpCurrency: String
          _tmpCurrency = _stmt.getText(_columnIndexOfCurrency)
          val _tmpInsertDate: Long
          _tmpInsertDate = _stmt.getLong(_columnIndexOfInsertDate)
          val _tmpOperationDirection: String?
          if (_stmt.isNull(_columnIndexOfOperationDirection)) {
            _tmpOperationDirection = null
          } else {
            _tmpOperationDirection = _stmt.getText(_columnIndexOfOperationDirection)
          }
          val _tmpDebtorId: String?
          if (_stmt.isNull(_columnIndexOfDebtorId)) {
            _tmpDebtorId = null
          } else {
            _tmpDebtorId = _stmt.getText(_columnIndexOfDebtorId)
          }
          val _tmpDebtorName: String?
          if (_stmt.isNull(_columnIndexOfDebtorName)) {
            _tmpDebtorName = null
          } else {
            _tmpDebtorName = _stmt.getText(_columnIndexOfDebtorName)
          }
          val _tmpDebtorSurname: String?
          if (_stmt.isNull(_columnIndexOfDebtorSurname)) {
            _tmpDebtorSurname = null
          } else {
            _tmpDebtorSurname = _stmt.getText(_columnIndexOfDebtorSurname)
          }
          val _tmpDebtorPhoneNumber: String?
          if (_stmt.isNull(_columnIndexOfDebtorPhoneNumber)) {
            _tmpDebtorPhoneNumber = null
          } else {
            _tmpDebtorPhoneNumber = _stmt.getText(_columnIndexOfDebtorPhoneNumber)
          }
          val _tmpDebtorThumb: String?
          if (_stmt.isNull(_columnIndexOfDebtorThumb)) {
            _tmpDebtorThumb = null
          } else {
            _tmpDebtorThumb = _stmt.getText(_columnIndexOfDebtorThumb)
          }
          val _tmpDebtorActorType: String?
          if (_stmt.isNull(_columnIndexOfDebtorActorType)) {
            _tmpDebtorActorType = null
          } else {
            _tmpDebtorActorType = _stmt.getText(_columnIndexOfDebtorActorType)
          }
          val _tmpCreditorId: String?
          if (_stmt.isNull(_columnIndexOfCreditorId)) {
            _tmpCreditorId = null
          } else {
            _tmpCreditorId = _stmt.getText(_columnIndexOfCreditorId)
          }
          val _tmpCreditorName: String?
          if (_stmt.isNull(_columnIndexOfCreditorName)) {
            _tmpCreditorName = null
          } else {
            _tmpCreditorName = _stmt.getText(_columnIndexOfCreditorName)
          }
          val _tmpCreditorSurname: String?
          if (_stmt.isNull(_columnIndexOfCreditorSurname)) {
            _tmpCreditorSurname = null
          } else {
            _tmpCreditorSurname = _stmt.getText(_columnIndexOfCreditorSurname)
          }
          val _tmpCreditorPhoneNumber: String?
          if (_stmt.isNull(_columnIndexOfCreditorPhoneNumber)) {
            _tmpCreditorPhoneNumber = null
          } else {
            _tmpCreditorPhoneNumber = _stmt.getText(_columnIndexOfCreditorPhoneNumber)
          }
          val _tmpCreditorThumb: String?
          if (_stmt.isNull(_columnIndexOfCreditorThumb)) {
            _tmpCreditorThumb = null
          } else {
            _tmpCreditorThumb = _stmt.getText(_columnIndexOfCreditorThumb)
          }
          val _tmpCreditorActorType: String?
          if (_stmt.isNull(_columnIndexOfCreditorActorType)) {
            _tmpCreditorActorType = null
          } else {
            _tmpCreditorActorType = _stmt.getText(_columnIndexOfCreditorActorType)
          }
          val _tmpActorType: String
          _tmpActorType = _stmt.getText(_columnIndexOfActorType)
          val _tmpComments: String?
          if (_stmt.isNull(_columnIndexOfComments)) {
            _tmpComments = null
          } else {
            _tmpComments = _stmt.getText(_columnIndexOfComments)
          }
          val _tmpLocalToken: String
          _tmpLocalToken = _stmt.getText(_columnIndexOfLocalToken)
          val _tmpLocalState: String
          _tmpLocalState = _stmt.getText(_columnIndexOfLocalState)
          val _tmpFirstCommentText: String?
          if (_stmt.isNull(_columnIndexOfFirstCommentText)) {
            _tmpFirstCommentText = null
          } else {
            _tmpFirstCommentText = _stmt.getText(_columnIndexOfFirstCommentText)
          }
          val _tmpLastReminderDate: Long
          _tmpLastReminderDate = _stmt.getLong(_columnIndexOfLastReminderDate)
          val _tmpNextReminderDate: Long
          _tmpNextReminderDate = _stmt.getLong(_columnIndexOfNextReminderDate)
          val _tmpOwner: String?
          if (_stmt.isNull(_columnIndexOfOwner)) {
            _tmpOwner = null
          } else {
            _tmpOwner = _stmt.getText(_columnIndexOfOwner)
          }
          _result = RequestPaymentDB(_tmpId,_tmpAmountUnit,_tmpCurrency,_tmpInsertDate,_tmpOperationDirection,_tmpDebtorId,_tmpDebtorName,_tmpDebtorSurname,_tmpDebtorPhoneNumber,_tmpDebtorThumb,_tmpDebtorActorType,_tmpCreditorId,_tmpCreditorName,_tmpCreditorSurname,_tmpCreditorPhoneNumber,_tmpCreditorThumb,_tmpCreditorActorType,_tmpActorType,_tmpComments,_tmpLocalToken,_tmpLocalState,_tmpFirstCommentText,_tmpLastReminderDate,_tmpNextReminderDate,_tmpOwner).apply {
            _id = _stmt.getLong(_columnIndexOfDbId)
          }
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getRequestById(id: String): RequestPaymentDB? {
    val _sql: String = "SELECT * FROM RequestPaymentDB WHERE id=? "
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAmountUnit: Int = getColumnIndexOrThrow(_stmt, "amount_unit")
        val _columnIndexOfCurrency: Int = getColumnIndexOrThrow(_stmt, "currency")
        val _columnIndexOfInsertDate: Int = getColumnIndexOrThrow(_stmt, "insert_date")
        val _columnIndexOfOperationDirection: Int = getColumnIndexOrThrow(_stmt, "operation_direction")
        val _columnIndexOfDebtorId: Int = getColumnIndexOrThrow(_stmt, "debtor_id")
        val _columnIndexOfDebtorName: Int = getColumnIndexOrThrow(_stmt, "debtor_name")
        val _columnIndexOfDebtorSurname: Int = getColumnIndexOrThrow(_stmt, "debtor_surname")
        val _columnIndexOfDebtorPhoneNumber: Int = getColumnIndexOrThrow(_stmt, "debtor_phone_number")
        val _columnIndexOfDebtorThumb: Int = getColumnIndexOrThrow(_stmt, "debtor_thumb")
        val _columnIndexOfDebtorActorType: Int = getColumnIndexOrThrow(_stmt, "debtor_actor_type")
        val _columnIndexOfCreditorId: Int = getColumnIndexOrThrow(_stmt, "creditor_id")
        val _columnIndexOfCreditorName: Int = getColumnIndexOrThrow(_stmt, "creditor_name")
        val _columnIndexOfCreditorSurname: Int = getColumnIndexOrThrow(_stmt, "creditor_surname")
        val _columnIndexOfCreditorPhoneNumber: Int = getColumnIndexOrThrow(_stmt, "creditor_phone_number")
        val _columnIndexOfCreditorThumb: Int = getColumnIndexOrThrow(_stmt, "creditor_thumb")
        val _columnIndexOfCreditorActorType: Int = getColumnIndexOrThrow(_stmt, "creditor_actor_type")
        val _columnIndexOfActorType: Int = getColumnIndexOrThrow(_stmt, "actor_type")
        val _columnIndexOfComments: Int = getColumnIndexOrThrow(_stmt, "comments")
        val _columnIndexOfLocalToken: Int = getColumnIndexOrThrow(_stmt, "local_token")
        val _columnIndexOfLocalState: Int = getColumnIndexOrThrow(_stmt, "local_state")
        val _columnIndexOfFirstCommentText: Int = getColumnIndexOrThrow(_stmt, "first_comment_text")
        val _columnIndexOfLastReminderDate: Int = getColumnIndexOrThrow(_stmt, "last_reminder_date")
        val _columnIndexOfNextReminderDate: Int = getColumnIndexOrThrow(_stmt, "next_reminder_date")
        val _columnIndexOfOwner: Int = getColumnIndexOrThrow(_stmt, "owner")
        val _columnIndexOfDbId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _result: RequestPaymentDB?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAmountUnit: Long
          _tmpAmountUnit = _stmt.getLong(_columnIndexOfAmountUnit)
          val _tmpCurrency: String
          _tmpCurrency = _stmt.getText(_columnIndexOfCurrency)
          val _tmpInsertDate: Long
          _tmpInsertDate = _stmt.getLong(_columnIndexOfInsertDate)
          val _tmpOperationDirection: String?
          if (_stmt.isNull(_columnIndexOfOperationDirection)) {
            _tmpOperationDirection = null
          } else {
            _tmpOperationDirection = _stmt.getText(_columnIndexOfOperationDirection)
          }
          val _tmpDebtorId: String?
          if (_stmt.isNull(_columnIndexOfDebtorId)) {
            _tmpDebtorId = null
          } else {
            _tmpDebtorId = _stmt.getText(_columnIndexOfDebtorId)
          }
          val _tmpDebtorName: String?
          if (_stmt.isNull(_columnIndexOfDebtorName)) {
            _tmpDebtorName = null
          } else {
            _tmpDebtorName = _stmt.getText(_columnIndexOfDebtorName)
          }
          val _tmpDebtorSurname: String?
          if (_stmt.isNull(_columnIndexOfDebtorSurname)) {
            _tmpDebtorSurname = null
          } else {
            _tmpDebtorSurname = _stmt.getText(_columnIndexOfDebtorSurname)
          }
          val _tmpDebtorPhoneNumber: String?
          if (_stmt.isNull(_columnIndexOfDebtorPhoneNumber)) {
            _tmpDebtorPhoneNumber = null
          } else {
            _tmpDebtorPhoneNumber = _stmt.getText(_columnIndexOfDebtorPhoneNumber)
          }
          val _tmpDebtorThumb: String?
          if (_stmt.isNull(_columnIndexOfDebtorThumb)) {
            _tmpDebtorThumb = null
          } else {
            _tmpDebtorThumb = _stmt.getText(_columnIndexOfDebtorThumb)
          }
          val _tmpDebtorActorType: String?
          if (_stmt.isNull(_columnIndexOfDebtorActorType)) {
            _tmpDebtorActorType = null
          } else {
            _tmpDebtorActorType = _stmt.getText(_columnIndexOfDebtorActorType)
          }
          val _tmpCreditorId: String?
          if (_stmt.isNull(_columnIndexOfCreditorId)) {
            _tmpCreditorId = null
          } else {
            _tmpCreditorId = _stmt.getText(_columnIndexOfCreditorId)
          }
          val _tmpCreditorName: String?
          if (_stmt.isNull(_columnIndexOfCreditorName)) {
            _tmpCreditorName = null
          } else {
            _tmpCreditorName = _stmt.getText(_columnIndexOfCreditorName)
          }
          val _tmpCreditorSurname: String?
          if (_stmt.isNull(_columnIndexOfCreditorSurname)) {
            _tmpCreditorSurname = null
          } else {
            _tmpCreditorSurname = _stmt.getText(_columnIndexOfCreditorSurname)
          }
          val _tmpCreditorPhoneNumber: String?
          if (_stmt.isNull(_columnIndexOfCreditorPhoneNumber)) {
            _tmpCreditorPhoneNumber = null
          } else {
            _tmpCreditorPhoneNumber = _stmt.getText(_columnIndexOfCreditorPhoneNumber)
          }
          val _tmpCreditorThumb: String?
          if (_stmt.isNull(_columnIndexOfCreditorThumb)) {
            _tmpCreditorThumb = null
          } else {
            _tmpCreditorThumb = _stmt.getText(_columnIndexOfCreditorThumb)
          }
          val _tmpCreditorActorType: String?
          if (_stmt.isNull(_columnIndexOfCreditorActorType)) {
            _tmpCreditorActorType = null
          } else {
            _tmpCreditorActorType = _stmt.getText(_columnIndexOfCreditorActorType)
          }
          val _tmpActorType: String
          _tmpActorType = _stmt.getText(_columnIndexOfActorType)
          val _tmpComments: String?
          if (_stmt.isNull(_columnIndexOfComments)) {
            _tmpComments = null
          } else {
            _tmpComments = _stmt.getText(_columnIndexOfComments)
          }
          val _tmpLocalToken: String
          _tmpLocalToken = _stmt.getText(_columnIndexOfLocalToken)
          val _tmpLocalState: String
          _tmpLocalState = _stmt.getText(_columnIndexOfLocalState)
          val _tmpFirstCommentText: String?
          if (_stmt.isNull(_columnIndexOfFirstCommentText)) {
            _tmpFirstCommentText = null
          } else {
            _tmpFirstCommentText = _stmt.getText(_columnIndexOfFirstCommentText)
          }
          val _tmpLastReminderDate: Long
          _tmpLastReminderDate = _stmt.getLong(_columnIndexOfLastReminderDate)
          val _tmpNextReminderDate: Long
          _tmpNextReminderDate = _stmt.getLong(_columnIndexOfNextReminderDate)
          val _tmpOwner: String?
          if (_stmt.isNull(_columnIndexOfOwner)) {
            _tmpOwner = null
          } else {
            _tmpOwner = _stmt.getText(_columnIndexOfOwner)
          }
          _result = RequestPaymentDB(_tmpId,_tmpAmountUnit,_tmpCurrency,_tmpInsertDate,_tmpOperationDirection,_tmpDebtorId,_tmpDebtorName,_tmpDebtorSurname,_tmpDebtorPhoneNumber,_tmpDebtorThumb,_tmpDebtorActorType,_tmpCreditorId,_tmpCreditorName,_tmpCreditorSurname,_tmpCreditorPhoneNumber,_tmpCreditorThumb,_tmpCreditorActorType,_tmpActorType,_tmpComments,_tmpLocalToken,_tmpLocalState,_tmpFirstCommentText,_tmpLastReminderDate,_tmpNextReminderDate,_tmpOwner).apply {
            _id = _stmt.getLong(_columnIndexOfDbId)
          }
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getRequestsOld(): List<RequestPaymentDB> {
    val _sql: String = "SELECT * FROM RequestPaymentDB ORDER BY insert_date DESC "
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAmountUnit: Int = getColumnIndexOrThrow(_stmt, "amount_unit")
        val _columnIndexOfCurrency: Int = getColumnIndexOrThrow(_stmt, "currency")
        val _columnIndexOfInsertDate: Int = getColumnIndexOrThrow(_stmt, "insert_date")
        val _columnIndexOfOperationDirection: Int = getColumnIndexOrThrow(_stmt, "operation_direction")
        val _columnIndexOfDebtorId: Int = getColumnIndexOrThrow(_stmt, "debtor_id")
        val _columnIndexOfDebtorName: Int = getColumnIndexOrThrow(_stmt, "debtor_name")
        val _columnIndexOfDebtorSurname: Int = getColumnIndexOrThrow(_stmt, "debtor_surname")
        val _columnIndexOfDebtorPhoneNumber: Int = getColumnIndexOrThrow(_stmt, "debtor_phone_number")
        val _columnIndexOfDebtorThumb: Int = getColumnIndexOrThrow(_stmt, "debtor_thumb")
        val _columnIndexOfDebtorActorType: Int = getColumnIndexOrThrow(_stmt, "debtor_actor_type")
        val _columnIndexOfCreditorId: Int = getColumnIndexOrThrow(_stmt, "creditor_id")
        val _columnIndexOfCreditorName: Int = getColumnIndexOrThrow(_stmt, "creditor_name")
        val _columnIndexOfCreditorSurname: Int = getColumnIndexOrThrow(_stmt, "creditor_surname")
        val _columnIndexOfCreditorPhoneNumber: Int = getColumnIndexOrThrow(_stmt, "creditor_phone_number")
        val _columnIndexOfCreditorThumb: Int = getColumnIndexOrThrow(_stmt, "creditor_thumb")
        val _columnIndexOfCreditorActorType: Int = getColumnIndexOrThrow(_stmt, "creditor_actor_type")
        val _columnIndexOfActorType: Int = getColumnIndexOrThrow(_stmt, "actor_type")
        val _columnIndexOfComments: Int = getColumnIndexOrThrow(_stmt, "comments")
        val _columnIndexOfLocalToken: Int = getColumnIndexOrThrow(_stmt, "local_token")
        val _columnIndexOfLocalState: Int = getColumnIndexOrThrow(_stmt, "local_state")
        val _columnIndexOfFirstCommentText: Int = getColumnIndexOrThrow(_stmt, "first_comment_text")
        val _columnIndexOfLastReminderDate: Int = getColumnIndexOrThrow(_stmt, "last_reminder_date")
        val _columnIndexOfNextReminderDate: Int = getColumnIndexOrThrow(_stmt, "next_reminder_date")
        val _columnIndexOfOwner: Int = getColumnIndexOrThrow(_stmt, "owner")
        val _columnIndexOfDbId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _result: MutableList<RequestPaymentDB> = mutableListOf()
        while (_stmt.step()) {
          val _item: RequestPaymentDB
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAmountUnit: Long
          _tmpAmountUnit = _stmt.getLong(_columnIndexOfAmountUnit)
          val _tmpCurrency: String
          _tmpCurrency = _stmt.getText(_columnIndexOfCurrency)
          val _tmpInsertDate: Long
          _tmpInsertDate = _stmt.getLong(_columnIndexOfInsertDate)
          val _tmpOperationDirection: String?
          if (_stmt.isNull(_columnIndexOfOperationDirection)) {
            _tmpOperationDirection = null
          } else {
            _tmpOperationDirection = _stmt.getText(_columnIndexOfOperationDirection)
          }
          val _tmpDebtorId: String?
          if (_stmt.isNull(_columnIndexOfDebtorId)) {
            _tmpDebtorId = null
          } else {
            _tmpDebtorId = _stmt.getText(_columnIndexOfDebtorId)
          }
          val _tmpDebtorName: String?
          if (_stmt.isNull(_columnIndexOfDebtorName)) {
            _tmpDebtorName = null
          } else {
            _tmpDebtorName = _stmt.getText(_columnIndexOfDebtorName)
          }
          val _tmpDebtorSurname: String?
          if (_stmt.isNull(_columnIndexOfDebtorSurname)) {
            _tmpDebtorSurname = null
          } else {
            _tmpDebtorSurname = _stmt.getText(_columnIndexOfDebtorSurname)
          }
          val _tmpDebtorPhoneNumber: String?
          if (_stmt.isNull(_columnIndexOfDebtorPhoneNumber)) {
            _tmpDebtorPhoneNumber = null
          } else {
            _tmpDebtorPhoneNumber = _stmt.getText(_columnIndexOfDebtorPhoneNumber)
          }
          val _tmpDebtorThumb: String?
          if (_stmt.isNull(_columnIndexOfDebtorThumb)) {
            _tmpDebtorThumb = null
          } else {
            _tmpDebtorThumb = _stmt.getText(_columnIndexOfDebtorThumb)
          }
          val _tmpDebtorActorType: String?
          if (_stmt.isNull(_columnIndexOfDebtorActorType)) {
            _tmpDebtorActorType = null
          } else {
            _tmpDebtorActorType = _stmt.getText(_columnIndexOfDebtorActorType)
          }
          val _tmpCreditorId: String?
          if (_stmt.isNull(_columnIndexOfCreditorId)) {
            _tmpCreditorId = null
          } else {
            _tmpCreditorId = _stmt.getText(_columnIndexOfCreditorId)
          }
          val _tmpCreditorName: String?
          if (_stmt.isNull(_columnIndexOfCreditorName)) {
            _tmpCreditorName = null
          } else {
            _tmpCreditorName = _stmt.getText(_columnIndexOfCreditorName)
          }
          val _tmpCreditorSurname: String?
          if (_stmt.isNull(_columnIndexOfCreditorSurname)) {
            _tmpCreditorSurname = null
          } else {
            _tmpCreditorSurname = _stmt.getText(_columnIndexOfCreditorSurname)
          }
          val _tmpCreditorPhoneNumber: String?
          if (_stmt.isNull(_columnIndexOfCreditorPhoneNumber)) {
            _tmpCreditorPhoneNumber = null
          } else {
            _tmpCreditorPhoneNumber = _stmt.getText(_columnIndexOfCreditorPhoneNumber)
          }
          val _tmpCreditorThumb: String?
          if (_stmt.isNull(_columnIndexOfCreditorThumb)) {
            _tmpCreditorThumb = null
          } else {
            _tmpCreditorThumb = _stmt.getText(_columnIndexOfCreditorThumb)
          }
          val _tmpCreditorActorType: String?
          if (_stmt.isNull(_columnIndexOfCreditorActorType)) {
            _tmpCreditorActorType = null
          } else {
            _tmpCreditorActorType = _stmt.getText(_columnIndexOfCreditorActorType)
          }
          val _tmpActorType: String
          _tmpActorType = _stmt.getText(_columnIndexOfActorType)
          val _tmpComments: String?
          if (_stmt.isNull(_columnIndexOfComments)) {
            _tmpComments = null
          } else {
            _tmpComments = _stmt.getText(_columnIndexOfComments)
          }
          val _tmpLocalToken: String
          _tmpLocalToken = _stmt.getText(_columnIndexOfLocalToken)
          val _tmpLocalState: String
          _tmpLocalState = _stmt.getText(_columnIndexOfLocalState)
          val _tmpFirstCommentText: String?
          if (_stmt.isNull(_columnIndexOfFirstCommentText)) {
            _tmpFirstCommentText = null
          } else {
            _tmpFirstCommentText = _stmt.getText(_columnIndexOfFirstCommentText)
          }
          val _tmpLastReminderDate: Long
          _tmpLastReminderDate = _stmt.getLong(_columnIndexOfLastReminderDate)
          val _tmpNextReminderDate: Long
          _tmpNextReminderDate = _stmt.getLong(_columnIndexOfNextReminderDate)
          val _tmpOwner: String?
          if (_stmt.isNull(_columnIndexOfOwner)) {
            _tmpOwner = null
          } else {
            _tmpOwner = _stmt.getText(_columnIndexOfOwner)
          }
          _item = RequestPaymentDB(_tmpId,_tmpAmountUnit,_tmpCurrency,_tmpInsertDate,_tmpOperationDirection,_tmpDebtorId,_tmpDebtorName,_tmpDebtorSurname,_tmpDebtorPhoneNumber,_tmpDebtorThumb,_tmpDebtorActorType,_tmpCreditorId,_tmpCreditorName,_tmpCreditorSurname,_tmpCreditorPhoneNumber,_tmpCreditorThumb,_tmpCreditorActorType,_tmpActorType,_tmpComments,_tmpLocalToken,_tmpLocalState,_tmpFirstCommentText,_tmpLastReminderDate,_tmpNextReminderDate,_tmpOwner).apply {
            _id = _stmt.getLong(_columnIndexOfDbId)
          }
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getRequests(): List<RequestPaymentDB> {
    val _sql: String = "SELECT * FROM RequestPaymentDB ORDER BY insert_date DESC "
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAmountUnit: Int = getColumnIndexOrThrow(_stmt, "amount_unit")
        val _columnIndexOfCurrency: Int = getColumnIndexOrThrow(_stmt, "currency")
        val _columnIndexOfInsertDate: Int = getColumnIndexOrThrow(_stmt, "insert_date")
        val _columnIndexOfOperationDirection: Int = getColumnIndexOrThrow(_stmt, "operation_direction")
        val _columnIndexOfDebtorId: Int = getColumnIndexOrThrow(_stmt, "debtor_id")
        val _columnIndexOfDebtorName: Int = getColumnIndexOrThrow(_stmt, "debtor_name")
        val _columnIndexOfDebtorSurname: Int = getColumnIndexOrThrow(_stmt, "debtor_surname")
        val _columnIndexOfDebtorPhoneNumber: Int = getColumnIndexOrThrow(_stmt, "debtor_phone_number")
        val _columnIndexOfDebtorThumb: Int = getColumnIndexOrThrow(_stmt, "debtor_thumb")
        val _columnIndexOfDebtorActorType: Int = getColumnIndexOrThrow(_stmt, "debtor_actor_type")
        val _columnIndexOfCreditorId: Int = getColumnIndexOrThrow(_stmt, "creditor_id")
        val _columnIndexOfCreditorName: Int = getColumnIndexOrThrow(_stmt, "creditor_name")
        val _columnIndexOfCreditorSurname: Int = getColumnIndexOrThrow(_stmt, "creditor_surname")
        val _columnIndexOfCreditorPhoneNumber: Int = getColumnIndexOrThrow(_stmt, "creditor_phone_number")
        val _columnIndexOfCreditorThumb: Int = getColumnIndexOrThrow(_stmt, "creditor_thumb")
        val _columnIndexOfCreditorActorType: Int = getColumnIndexOrThrow(_stmt, "creditor_actor_type")
        val _columnIndexOfActorType: Int = getColumnIndexOrThrow(_stmt, "actor_type")
        val _columnIndexOfComments: Int = getColumnIndexOrThrow(_stmt, "comments")
        val _columnIndexOfLocalToken: Int = getColumnIndexOrThrow(_stmt, "local_token")
        val _columnIndexOfLocalState: Int = getColumnIndexOrThrow(_stmt, "local_state")
        val _columnIndexOfFirstCommentText: Int = getColumnIndexOrThrow(_stmt, "first_comment_text")
        val _columnIndexOfLastReminderDate: Int = getColumnIndexOrThrow(_stmt, "last_reminder_date")
        val _columnIndexOfNextReminderDate: Int = getColumnIndexOrThrow(_stmt, "next_reminder_date")
        val _columnIndexOfOwner: Int = getColumnIndexOrThrow(_stmt, "owner")
        val _columnIndexOfDbId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _result: MutableList<RequestPaymentDB> = mutableListOf()
        while (_stmt.step()) {
          val _item: RequestPaymentDB
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAmountUnit: Long
          _tmpAmountUnit = _stmt.getLong(_columnIndexOfAmountUnit)
          val _tmpCurrency: String
          _tmpCurrency = _stmt.getText(_columnIndexOfCurrency)
          val _tmpInsertDate: Long
          _tmpInsertDate = _stmt.getLong(_columnIndexOfInsertDate)
          val _tmpOperationDirection: String?
          if (_stmt.isNull(_columnIndexOfOperationDirection)) {
            _tmpOperationDirection = null
          } else {
            _tmpOperationDirection = _stmt.getText(_columnIndexOfOperationDirection)
          }
          val _tmpDebtorId: String?
          if (_stmt.isNull(_columnIndexOfDebtorId)) {
            _tmpDebtorId = null
          } else {
            _tmpDebtorId = _stmt.getText(_columnIndexOfDebtorId)
          }
          val _tmpDebtorName: String?
          if (_stmt.isNull(_columnIndexOfDebtorName)) {
            _tmpDebtorName = null
          } else {
            _tmpDebtorName = _stmt.getText(_columnIndexOfDebtorName)
          }
          val _tmpDebtorSurname: String?
          if (_stmt.isNull(_columnIndexOfDebtorSurname)) {
            _tmpDebtorSurname = null
          } else {
            _tmpDebtorSurname = _stmt.getText(_columnIndexOfDebtorSurname)
          }
          val _tmpDebtorPhoneNumber: String?
          if (_stmt.isNull(_columnIndexOfDebtorPhoneNumber)) {
            _tmpDebtorPhoneNumber = null
          } else {
            _tmpDebtorPhoneNumber = _stmt.getText(_columnIndexOfDebtorPhoneNumber)
          }
          val _tmpDebtorThumb: String?
          if (_stmt.isNull(_columnIndexOfDebtorThumb)) {
            _tmpDebtorThumb = null
          } else {
            _tmpDebtorThumb = _stmt.getText(_columnIndexOfDebtorThumb)
          }
          val _tmpDebtorActorType: String?
          if (_stmt.isNull(_columnIndexOfDebtorActorType)) {
            _tmpDebtorActorType = null
          } else {
            _tmpDebtorActorType = _stmt.getText(_columnIndexOfDebtorActorType)
          }
          val _tmpCreditorId: String?
          if (_stmt.isNull(_columnIndexOfCreditorId)) {
            _tmpCreditorId = null
          } else {
            _tmpCreditorId = _stmt.getText(_columnIndexOfCreditorId)
          }
          val _tmpCreditorName: String?
          if (_stmt.isNull(_columnIndexOfCreditorName)) {
            _tmpCreditorName = null
          } else {
            _tmpCreditorName = _stmt.getText(_columnIndexOfCreditorName)
          }
          val _tmpCreditorSurname: String?
          if (_stmt.isNull(_columnIndexOfCreditorSurname)) {
            _tmpCreditorSurname = null
          } else {
            _tmpCreditorSurname = _stmt.getText(_columnIndexOfCreditorSurname)
          }
          val _tmpCreditorPhoneNumber: String?
          if (_stmt.isNull(_columnIndexOfCreditorPhoneNumber)) {
            _tmpCreditorPhoneNumber = null
          } else {
            _tmpCreditorPhoneNumber = _stmt.getText(_columnIndexOfCreditorPhoneNumber)
          }
          val _tmpCreditorThumb: String?
          if (_stmt.isNull(_columnIndexOfCreditorThumb)) {
            _tmpCreditorThumb = null
          } else {
            _tmpCreditorThumb = _stmt.getText(_columnIndexOfCreditorThumb)
          }
          val _tmpCreditorActorType: String?
          if (_stmt.isNull(_columnIndexOfCreditorActorType)) {
            _tmpCreditorActorType = null
          } else {
            _tmpCreditorActorType = _stmt.getText(_columnIndexOfCreditorActorType)
          }
          val _tmpActorType: String
          _tmpActorType = _stmt.getText(_columnIndexOfActorType)
          val _tmpComments: String?
          if (_stmt.isNull(_columnIndexOfComments)) {
            _tmpComments = null
          } else {
            _tmpComments = _stmt.getText(_columnIndexOfComments)
          }
          val _tmpLocalToken: String
          _tmpLocalToken = _stmt.getText(_columnIndexOfLocalToken)
          val _tmpLocalState: String
          _tmpLocalState = _stmt.getText(_columnIndexOfLocalState)
          val _tmpFirstCommentText: String?
          if (_stmt.isNull(_columnIndexOfFirstCommentText)) {
            _tmpFirstCommentText = null
          } else {
            _tmpFirstCommentText = _stmt.getText(_columnIndexOfFirstCommentText)
          }
          val _tmpLastReminderDate: Long
          _tmpLastReminderDate = _stmt.getLong(_columnIndexOfLastReminderDate)
          val _tmpNextReminderDate: Long
          _tmpNextReminderDate = _stmt.getLong(_columnIndexOfNextReminderDate)
          val _tmpOwner: String?
          if (_stmt.isNull(_columnIndexOfOwner)) {
            _tmpOwner = null
          } else {
            _tmpOwner = _stmt.getText(_columnIndexOfOwner)
          }
          _item = RequestPaymentDB(_tmpId,_tmpAmountUnit,_tmpCurrency,_tmpInsertDate,_tmpOperationDirection,_tmpDebtorId,_tmpDebtorName,_tmpDebtorSurname,_tmpDebtorPhoneNumber,_tmpDebtorThumb,_tmpDebtorActorType,_tmpCreditorId,_tmpCreditorName,_tmpCreditorSurname,_tmpCreditorPhoneNumber,_tmpCreditorThumb,_tmpCreditorActorType,_tmpActorType,_tmpComments,_tmpLocalToken,_tmpLocalState,_tmpFirstCommentText,_tmpLastReminderDate,_tmpNextReminderDate,_tmpOwner).apply {
            _id = _stmt.getLong(_columnIndexOfDbId)
          }
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getCancelledPayments(): List<RequestPaymentDB> {
    val _sql: String = "SELECT * FROM RequestPaymentDB WHERE local_state = 'CANCELED'"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAmountUnit: Int = getColumnIndexOrThrow(_stmt, "amount_unit")
        val _columnIndexOfCurrency: Int = getColumnIndexOrThrow(_stmt, "currency")
        val _columnIndexOfInsertDate: Int = getColumnIndexOrThrow(_stmt, "insert_date")
        val _columnIndexOfOperationDirection: Int = getColumnIndexOrThrow(_stmt, "operation_direction")
        val _columnIndexOfDebtorId: Int = getColumnIndexOrThrow(_stmt, "debtor_id")
        val _columnIndexOfDebtorName: Int = getColumnIndexOrThrow(_stmt, "debtor_name")
        val _columnIndexOfDebtorSurname: Int = getColumnIndexOrThrow(_stmt, "debtor_surname")
        val _columnIndexOfDebtorPhoneNumber: Int = getColumnIndexOrThrow(_stmt, "debtor_phone_number")
        val _columnIndexOfDebtorThumb: Int = getColumnIndexOrThrow(_stmt, "debtor_thumb")
        val _columnIndexOfDebtorActorType: Int = getColumnIndexOrThrow(_stmt, "debtor_actor_type")
        val _columnIndexOfCreditorId: Int = getColumnIndexOrThrow(_stmt, "creditor_id")
        val _columnIndexOfCreditorName: Int = getColumnIndexOrThrow(_stmt, "creditor_name")
        val _columnIndexOfCreditorSurname: Int = getColumnIndexOrThrow(_stmt, "creditor_surname")
        val _columnIndexOfCreditorPhoneNumber: Int = getColumnIndexOrThrow(_stmt, "creditor_phone_number")
        val _columnIndexOfCreditorThumb: Int = getColumnIndexOrThrow(_stmt, "creditor_thumb")
        val _columnIndexOfCreditorActorType: Int = getColumnIndexOrThrow(_stmt, "creditor_actor_type")
        val _columnIndexOfActorType: Int = getColumnIndexOrThrow(_stmt, "actor_type")
        val _columnIndexOfComments: Int = getColumnIndexOrThrow(_stmt, "comments")
        val _columnIndexOfLocalToken: Int = getColumnIndexOrThrow(_stmt, "local_token")
        val _columnIndexOfLocalState: Int = getColumnIndexOrThrow(_stmt, "local_state")
        val _columnIndexOfFirstCommentText: Int = getColumnIndexOrThrow(_stmt, "first_comment_text")
        val _columnIndexOfLastReminderDate: Int = getColumnIndexOrThrow(_stmt, "last_reminder_date")
        val _columnIndexOfNextReminderDate: Int = getColumnIndexOrThrow(_stmt, "next_reminder_date")
        val _columnIndexOfOwner: Int = getColumnIndexOrThrow(_stmt, "owner")
        val _columnIndexOfDbId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _result: MutableList<RequestPaymentDB> = mutableListOf()
        while (_stmt.step()) {
          val _item: RequestPaymentDB
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAmountUnit: Long
          _tmpAmountUnit = _stmt.getLong(_columnIndexOfAmountUnit)
          val _tmpCurrency: String
          _tmpCurrency = _stmt.getText(_columnIndexOfCurrency)
          val _tmpInsertDate: Long
          _tmpInsertDate = _stmt.getLong(_columnIndexOfInsertDate)
          val _tmpOperationDirection: String?
          if (_stmt.isNull(_columnIndexOfOperationDirection)) {
            _tmpOperationDirection = null
          } else {
            _tmpOperationDirection = _stmt.getText(_columnIndexOfOperationDirection)
          }
          val _tmpDebtorId: String?
          if (_stmt.isNull(_columnIndexOfDebtorId)) {
            _tmpDebtorId = null
          } else {
            _tmpDebtorId = _stmt.getText(_columnIndexOfDebtorId)
          }
          val _tmpDebtorName: String?
          if (_stmt.isNull(_columnIndexOfDebtorName)) {
            _tmpDebtorName = null
          } else {
            _tmpDebtorName = _stmt.getText(_columnIndexOfDebtorName)
          }
          val _tmpDebtorSurname: String?
          if (_stmt.isNull(_columnIndexOfDebtorSurname)) {
            _tmpDebtorSurname = null
          } else {
            _tmpDebtorSurname = _stmt.getText(_columnIndexOfDebtorSurname)
          }
          val _tmpDebtorPhoneNumber: String?
          if (_stmt.isNull(_columnIndexOfDebtorPhoneNumber)) {
            _tmpDebtorPhoneNumber = null
          } else {
            _tmpDebtorPhoneNumber = _stmt.getText(_columnIndexOfDebtorPhoneNumber)
          }
          val _tmpDebtorThumb: String?
          if (_stmt.isNull(_columnIndexOfDebtorThumb)) {
            _tmpDebtorThumb = null
          } else {
            _tmpDebtorThumb = _stmt.getText(_columnIndexOfDebtorThumb)
          }
          val _tmpDebtorActorType: String?
          if (_stmt.isNull(_columnIndexOfDebtorActorType)) {
            _tmpDebtorActorType = null
          } else {
            _tmpDebtorActorType = _stmt.getText(_columnIndexOfDebtorActorType)
          }
          val _tmpCreditorId: String?
          if (_stmt.isNull(_columnIndexOfCreditorId)) {
            _tmpCreditorId = null
          } else {
            _tmpCreditorId = _stmt.getText(_columnIndexOfCreditorId)
          }
          val _tmpCreditorName: String?
          if (_stmt.isNull(_columnIndexOfCreditorName)) {
            _tmpCreditorName = null
          } else {
            _tmpCreditorName = _stmt.getText(_columnIndexOfCreditorName)
          }
          val _tmpCreditorSurname: String?
          if (_stmt.isNull(_columnIndexOfCreditorSurname)) {
            _tmpCreditorSurname = null
          } else {
            _tmpCreditorSurname = _stmt.getText(_columnIndexOfCreditorSurname)
          }
          val _tmpCreditorPhoneNumber: String?
          if (_stmt.isNull(_columnIndexOfCreditorPhoneNumber)) {
            _tmpCreditorPhoneNumber = null
          } else {
            _tmpCreditorPhoneNumber = _stmt.getText(_columnIndexOfCreditorPhoneNumber)
          }
          val _tmpCreditorThumb: String?
          if (_stmt.isNull(_columnIndexOfCreditorThumb)) {
            _tmpCreditorThumb = null
          } else {
            _tmpCreditorThumb = _stmt.getText(_columnIndexOfCreditorThumb)
          }
          val _tmpCreditorActorType: String?
          if (_stmt.isNull(_columnIndexOfCreditorActorType)) {
            _tmpCreditorActorType = null
          } else {
            _tmpCreditorActorType = _stmt.getText(_columnIndexOfCreditorActorType)
          }
          val _tmpActorType: String
          _tmpActorType = _stmt.getText(_columnIndexOfActorType)
          val _tmpComments: String?
          if (_stmt.isNull(_columnIndexOfComments)) {
            _tmpComments = null
          } else {
            _tmpComments = _stmt.getText(_columnIndexOfComments)
          }
          val _tmpLocalToken: String
          _tmpLocalToken = _stmt.getText(_columnIndexOfLocalToken)
          val _tmpLocalState: String
          _tmpLocalState = _stmt.getText(_columnIndexOfLocalState)
          val _tmpFirstCommentText: String?
          if (_stmt.isNull(_columnIndexOfFirstCommentText)) {
            _tmpFirstCommentText = null
          } else {
            _tmpFirstCommentText = _stmt.getText(_columnIndexOfFirstCommentText)
          }
          val _tmpLastReminderDate: Long
          _tmpLastReminderDate = _stmt.getLong(_columnIndexOfLastReminderDate)
          val _tmpNextReminderDate: Long
          _tmpNextReminderDate = _stmt.getLong(_columnIndexOfNextReminderDate)
          val _tmpOwner: String?
          if (_stmt.isNull(_columnIndexOfOwner)) {
            _tmpOwner = null
          } else {
            _tmpOwner = _stmt.getText(_columnIndexOfOwner)
          }
          _item = RequestPaymentDB(_tmpId,_tmpAmountUnit,_tmpCurrency,_tmpInsertDate,_tmpOperationDirection,_tmpDebtorId,_tmpDebtorName,_tmpDebtorSurname,_tmpDebtorPhoneNumber,_tmpDebtorThumb,_tmpDebtorActorType,_tmpCreditorId,_tmpCreditorName,_tmpCreditorSurname,_tmpCreditorPhoneNumber,_tmpCreditorThumb,_tmpCreditorActorType,_tmpActorType,_tmpComments,_tmpLocalToken,_tmpLocalState,_tmpFirstCommentText,_tmpLastReminderDate,_tmpNextReminderDate,_tmpOwner).apply {
            _id = _stmt.getLong(_columnIndexOfDbId)
          }
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM RequestPaymentDB"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  public override suspend fun deleteRequestByLocalState(localState: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM RequestPaymentDB WHERE local_state=?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, localState)
      _stmt.step()
    }
  }

  public override suspend fun deleteRequestByNotLocalState(localState: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM RequestPaymentDB WHERE NOT local_state=?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, localState)
      _stmt.step()
    }
  }

  public override suspend fun deleteRequestById(id: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM RequestPaymentDB WHERE id=?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, id)
      _stmt.step()
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
