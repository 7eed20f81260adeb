/*
 * Holds a list of Long ids with no validation.
 */
package com.crm.rely.backend.core.entity.base;

import java.util.List;
import lombok.Data;

@Data
public class LongEntitys {
    private List<Long> ids;
}
