/*
 * Binds local song entries to list rows that use the online music row layout with the cover image
 * hidden. Play and pause clicks go through NativeMusicPlayClickListener and
 * NativeMusicPauseClickListener, which update song status here and report the song to the
 * ObjectListener as onSuccess or onFailure. A status of 1 marks the playing song and 0 marks the
 * rest, and getView chooses the visible button from that status.
 */
package com.beltebex.halo.music;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltebex.halo.R;
import com.beltebex.halo.model.music.NativeMusicVo;
import com.beltebex.halo.util.HaloUtils;
import com.beltebex.halo.util.ViewHintBinder;
import com.beltebex.halo.views.callback.ObjectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地批量音乐列表适配器
 */
public class NativeMusicListAdapter extends BaseAdapter {
    private List<NativeMusicVo> songs = new ArrayList<NativeMusicVo>();
    private Activity activity;
    ImageView firstImage = null;
    ImageView secondImage = null;
    View emptyView = null;
    ObjectListener listener;


    /**
     * The list is kept by reference, and getCount treats a null list as empty.
     */
    public NativeMusicListAdapter(Activity context, List<NativeMusicVo> songList, ObjectListener listener) {
        this.activity = context;
        this.songs = songList;
        this.listener = listener;

    }

    /**
     * 点击播放后，更新列表中节点的播放状态
     *
     * @param position       点击的播放项所在的索引值
     * @param parent         点击的播放项所在的容器
     * @param viewHolder     点击的播放项所在的容器的持有者
     */
    void updatePlayingState(int position, ViewGroup parent, NativeMusicViewHolder viewHolder) {
        // The loop gives status 1 to the song at position and 0 to all others, and a position past
        // the end leaves every song at 0. With four songs and position 2, the statuses become 0,
        // 0, 1, 0.
        viewHolder.song.setSongStatus(0);
        int tempPos = 0;
        for (NativeMusicVo song : songs) {
            if (position == tempPos) {
                song.setSongStatus(1);
            } else {
                song.setSongStatus(0);
            }
            tempPos++;
        }
        // Rebinds the rows so their buttons follow the new statuses.
        notifyDataSetChanged();
    }

    /**
     * Shows pause and hides play while playing, and does the reverse otherwise.
     */
    private void updateButtons(boolean isPlaying,NativeMusicViewHolder holder) {
        if (isPlaying) {
            HaloUtils.setVisibleIf(true, holder.pauseButton);
            HaloUtils.setVisibleIf(false, holder.playButton);
        } else {
            HaloUtils.setVisibleIf(false, holder.pauseButton);
            HaloUtils.setVisibleIf(true, holder.playButton);
        }
    }

    /**
     * 暂停播放
     *
     * @param position       当前项索引
     * @param parent         当前项的容器
     * @param viewHolder     当前项的容器的持有者
     */
    void pauseSong(int position, ViewGroup parent, NativeMusicViewHolder viewHolder) {
        // Only this row's buttons change; no full refresh is requested.
        viewHolder.song.setSongStatus(0);
        updateButtons(false,viewHolder);
    }

    public NativeMusicVo getSong(int position) {
        return songs.get(position);
    }

    @Override
    public int getCount() {
        return songs == null ? 0 : songs.size();
    }

    @Override
    public Object getItem(int i) {
        return getSong(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View reusableView, final ViewGroup viewGroup) {
        // 获取数据
        final NativeMusicVo song = getSong(i);
        NativeMusicViewHolder holder;
        // 填充行元素布局
        if (reusableView == null) {
            reusableView = LayoutInflater.from(activity).inflate(R.layout.list_item_music_sub_item, viewGroup, false);
            // 转换字符
            ViewHintBinder.applyTextResources(reusableView, R.layout.list_item_music_sub_item);
            // 创建视图容器
            holder = new NativeMusicViewHolder(this);
            // 提取视图
            holder.nameText = (TextView) reusableView.findViewById(R.id.txt_music_name);
            holder.singerText = (TextView) reusableView.findViewById(R.id.txt_singer_name);
            holder.playButton = (ImageView) reusableView.findViewById(R.id.btn_music_play);
            holder.pauseButton = (ImageView) reusableView.findViewById(R.id.btn_music_pause);
            holder.cover = (ImageView) reusableView.findViewById(R.id.icon_music);
            // The cover is hidden once at inflate time, and recycled rows keep it hidden because
            // nothing here shows it again.
            holder.cover.setVisibility(View.GONE);
            // 保存视图
            reusableView.setTag(holder);
        } else {
            holder = (NativeMusicViewHolder) reusableView.getTag();
        }
        // Listeners are rebuilt on every bind so a recycled row's buttons act on the position and
        // song it now shows.
        holder.playButton.setOnClickListener(new NativeMusicPlayClickListener(this,i, viewGroup, holder, song));
        holder.pauseButton.setOnClickListener(new NativeMusicPauseClickListener(this,i, viewGroup, holder, song));
        // 显示内容
        if (song.getSinger()!=null&&song.getSinger().trim().length()>0&&!song.getSinger().trim().equalsIgnoreCase("null")) {
            holder.singerText.setText(song.getSinger());
        } else {
            // A null, blank or literal "null" singer leaves the field empty instead of showing
            // stale text from a recycled row.
            holder.singerText.setText("");
        }
        holder.nameText.setText(song.getName());

        // Status 0 shows the play button; any other status shows the pause button.
        if (song.getSongStatus() == 0) {
            holder.playButton.setVisibility(View.VISIBLE);
            holder.pauseButton.setVisibility(View.GONE);
        } else {
            holder.playButton.setVisibility(View.GONE);
            holder.pauseButton.setVisibility(View.VISIBLE);
        }
        holder.nameText.getPaint().setAntiAlias(true);

        // Stored so updatePlayingState and pauseSong can reset this song's status through the
        // holder.
        holder.song = song;
        return reusableView;
    }

}
