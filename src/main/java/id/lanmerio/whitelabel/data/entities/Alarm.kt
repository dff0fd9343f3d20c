package id.lanmerio.whitelabel.data.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One prayer-time alarm row of the "alarms" table; is_active is stored as 0/1 and a new row gets
 * its id from the database.
 */
@Entity(tableName = "alarms")
data class Alarm(
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null,
    var name: String?,
    var time: String?,
    var is_active: Boolean?,
    var sound: String? = null,
    var location: String?,
    var id_location: String?,
    var date: String?
)
