/*
 * Declares an OpenFeign client for card file records on the remote card service. The add, update,
 * batch delete and paged search calls send JSON bodies, while a separate validation call uploads a
 * raw file as multipart form data. The client holds no state, so validation and add are
 * independent requests, and nothing here links a validated upload to a later add.
 */
package com.crm.manager.service.ucard;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.ucard.CardFileDto;
import com.crm.rely.backend.core.entity.base.BaseDeleteEntities;
import com.crm.rely.backend.core.entity.ucard.CardFileAddEntity;
import com.crm.rely.backend.core.entity.ucard.CardFilePageEntity;
import com.crm.rely.backend.core.entity.ucard.CardFileUpdateEntity;
import com.crm.rely.backend.exception.ServiceException;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.multipart.MultipartFile;

@FeignClient(name = "UCARD-SERVICE", path = "/ucard/file/manager")
public interface UcardFileFeignService {

    /**
     * 文件添加
     *
     * @param cardFileAddEntity
     * @return
     * @throws ServiceException
     */
    @PostMapping("/add")
    BaseResultDto cardFileAdd(CardFileAddEntity cardFileAddEntity)
            throws ServiceException;

    /**
     * 文件校验
     *
     * @param file
     * @throws ServiceException
     */
    @PostMapping(value = "/validated/file",
            produces = "application/json;charset=UTF-8", consumes = "multipart/form-data")
    void  validatedFile(@RequestPart("file") MultipartFile file)
            throws ServiceException;

    /**
     * 文件更新
     *
     * @param cardFileUpdateEntity
     * @return
     * @throws ServiceException
     */
    @PostMapping("/update")
    BaseResultDto cardFileUpdate(CardFileUpdateEntity cardFileUpdateEntity)
            throws ServiceException;

    /**
     * 文件批量删除
     *
     * @param deleteEntities
     * @return
     * @throws ServiceException
     */
    @PostMapping("/delete")
    BaseResultDto cardFileDelete(BaseDeleteEntities deleteEntities)
            throws ServiceException;

    /**
     * 分页展示文件
     *
     * @param cardFilePageEntity
     * @return
     * @throws ServiceException
     */
    @PostMapping("/search/list")
    ResultWithPagerDto<CardFileDto> cardFileSearchList(CardFilePageEntity cardFilePageEntity)
            throws ServiceException;

}
