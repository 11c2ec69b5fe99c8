package com.dalrelia.truthordare;

/**
 * Picks what the shared pack-name dialog's positive click does: add a new pack or rename the pack
 * at currentPosition.
 */
public enum PacksScreenActivity$DialogType {
    ADD,
    EDIT
}
