/*
 * Holds only cId for a card account dropdown, and it is not validated.
 */
package com.crm.rely.backend.core.entity.ucard;

import lombok.Data;

@Data
public class CardAccountDropdownEntity {
    private Long cId;
}
