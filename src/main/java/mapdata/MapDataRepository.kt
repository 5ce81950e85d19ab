package mapdata

import com.allevan.maps.geomap.data.MapData
import model.SerializableModel

/**
 * The map screen's geo data: the GeoJSON text of a map's layout read into its features.
 */
class MapDataRepository {

    /** The features of [geoJson]; a malformed text throws the decoder's SerializationException. */
    fun mapData(geoJson: String): MapData =
        SerializableModel.ModelDefaults.json().decodeFromString(MapData.serializer(), geoJson)
}
