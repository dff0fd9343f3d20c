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
) {
    /** The default-argument call in the form Java code makes it: mask bits 1 (id) and 16 (sound) give null. */
    constructor(id: Long?, name: String?, time: String?, is_active: Boolean?, sound: String?, location: String?,
                id_location: String?, date: String?, mask: Int, marker: Any?) :
        this(if (mask and 1 != 0) null else id, name, time, is_active, if (mask and 16 != 0) null else sound, location, id_location, date)
}
