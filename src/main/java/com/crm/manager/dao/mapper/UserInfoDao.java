package com.crm.manager.dao.mapper;

import com.crm.rely.backend.model.entity.user.info.UserInfoSearchEntity;
import com.crm.rely.backend.model.pojo.table.UserInfoTable;
import com.crm.rely.backend.model.pojo.view.UserInfoView;

import java.math.BigDecimal;
import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

import org.springframework.stereotype.Repository;

@Repository
public interface UserInfoDao {

    /**
     * Looks up one stamp by user id. getStampListByIds does the same for many ids, and
     * findStampById has the same signature.
     */
    String getStampById(Long id);

    List<String> getStampListByIds(List<Long> ids);

    /**
     * 统计 某公章, 与该印章编号相似的下级印章
     *
     * @param searchEntity 查询条件
     * @return 数量
     */
    Integer searchByPageCount(UserInfoSearchEntity searchEntity);

    /**
     * 查询某公章, 与该印章编号相似的下级印章
     *
     * @param entity 查询条件
     * @return 分页
     */
    List<UserInfoView> searchByPageList(UserInfoSearchEntity entity);

    UserInfoView getOne(Long id);

    /**
     * Matches users by role code string, such as the codes UserRoleController derives from
     * departments.
     */
    List<UserInfoTable> findAllByRoleCode(String roleCode);

    UserInfoTable getSuperAdminInfo();


    /**
     * 某公章的所有下级公章
     *
     * @param stamp
     * @return
     */
    List<UserInfoTable> findAllByStamp(String stamp);

    /**
     * 获取 某公章下级 最大公章编号
     *
     * @param pid
     * @return
     */
    String getMaxStampByPid(Long pid);


    /**
     * 批量修改用户公章编号
     *
     * @param users
     */
    void updateUserStampByBatch(List<UserInfoTable> users);


    String findStampById(Long id);

    UserInfoTable getDataById(Long id);

    /**
     * Reads the row and locks it until the transaction ends, so balance changes do not overlap.
     */
    @Select("SELECT * FROM user_info WHERE id = #{id} FOR UPDATE")
    UserInfoTable getDataByIdForUpdate(Long id);

    void updateUserBalanceById(UserInfoTable table);

    @Select("SELECT * FROM user_info WHERE ib_no = #{ibNo} LIMIT 1")
    UserInfoTable findFirstByIbNo(String ibNo);

    @Select("SELECT * FROM user_info WHERE stamp LIKE CONCAT(#{stamp}, '%')")
    List<UserInfoTable> findAllAndSelfByStamp(String stamp);

    @Update("UPDATE user_info SET sales_share = #{share} WHERE stamp LIKE CONCAT(#{stamp}, '%')")
    void updateShareByStamp(@Param("share") BigDecimal share, @Param("stamp") String stamp);

    @Select("SELECT COUNT(*) FROM user_info WHERE area_id = #{areaId}")
    Integer countByAreaId(Long areaId);
}
