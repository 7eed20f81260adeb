/*
 * Update input for an extension, found by a non-null id; name and link must be non-blank when
 * validated, and remark is optional.
 */
package com.crm.rely.backend.core.entity.market.extension;

import com.crm.rely.backend.core.entity.market.extension.link.MarketExtensionLinkSaveEntity;
import java.util.Date;
import java.util.List;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class MarketExtensionUpdateEntity {
    @NotNull(message = "id_not_null")
    private Long id;
    @NotBlank(message = "name_not_null")
    private String name;
    @NotBlank(message = "link_not_null")
    private String link;
    private String remark;
    /**
     * detail carries the link entries sent with the update, each with its own id; the list itself
     * has no constraint.
     */
    private List<MarketExtensionLinkSaveEntity> detail;
    private String modifyIp;
    private Date modifyTime;
    private Long modifyUser;
}
