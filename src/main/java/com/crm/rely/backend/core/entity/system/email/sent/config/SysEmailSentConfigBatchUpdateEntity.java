/*
 * Batch of sent configuration updates. @Valid on the list checks every row, so each row needs an
 * id.
 */
package com.crm.rely.backend.core.entity.system.email.sent.config;

import lombok.Data;

import java.util.ArrayList;
import java.util.List;
import javax.validation.Valid;

@Data
public class SysEmailSentConfigBatchUpdateEntity {
    @Valid
    private List<SysEmailSentConfigUpdateEntity> data = new ArrayList<>();
}
