/*
 * Implemented by the activity hosting FloorSelectionFragment and RoomTypeSelectionFragment, which
 * cast it, call the getters to check the current row and call the setters when a row is tapped.
 */
package com.evravio.magicplan.capture;

import com.evravio.magicplan.sdk.model.Room;

/**
 * What the floor and room-type choices tell their host, and the choices made so far.
 */
public interface RoomTypeAndFloorCallBacks {
    void onFloorSet(int floorType);

    void onRoomTypeSet(Room room, String roomType);

    int getRoomFloor();

    String getRoomType();

    void onCustomRoomLabel(String label);
}
